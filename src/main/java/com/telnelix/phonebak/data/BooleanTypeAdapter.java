package com.telnelix.phonebak.data;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public class BooleanTypeAdapter extends TypeAdapter<Boolean> {

    /**
     * A null Boolean is written as false, never as JSON null.
     */
    @Override
    public void write(JsonWriter out, Boolean value) throws IOException {
        try {
            out.value(value != null ? value : false);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Booleans are read as they are, and numbers by value == 1. So 1 gives true, while 0 or 2 give
     * false. A quoted "1" also gives true. Null, any other token and any value that is not an int
     * give false; each is consumed, so reading goes on with the next name.
     */
    @Override
    public Boolean read(JsonReader in) throws IOException {
        try {
            boolean value=false;
            if(in.peek()!= JsonToken.NULL){
                if (in.peek() == JsonToken.BOOLEAN) {
                    value = in.nextBoolean();
                } else if(in.peek() == JsonToken.NUMBER) {
                    value=in.nextInt()==1;
                }else{
                    value=in.nextInt()==1;
                }
            }else{
                in.nextNull();
            }
            return  value;
        }catch (Exception e){
            in.skipValue();
            return false;
        }
    }
}
