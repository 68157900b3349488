/*
 * Stores float arrays per owner object and string key, and grows each array as needed so values
 * can be set and read by index. Entries that are missing read as NaN.
 */
package app.resources;

import java.util.Arrays;
import java.util.HashMap;

public class FloatSeriesStore {
    public HashMap<Object, HashMap<String,float[]> > values = new HashMap<>();

    public  void  put( Object obj, String key, int index, float value){

        if (!values.containsKey(obj)) {
            HashMap<String,float[]> map = new HashMap<String, float[]>();
            // A new array is sized to index+1, so earlier slots start at 0.0, not NaN. For
            // example, put(o, "x", 3, 1f) gives [0, 0, 0, 1].
            float[] arr = new float[index + 1];
            arr[index] = value;
            map.put(key, arr);
            values.put(obj, map);

        } else {
            HashMap<String, float  []> map = values.get(obj);
            if (!map.containsKey(key)) {
                float[] arr = new float[index + 1];
                arr[index] = value;
                map.put(key, arr);
                values.put(obj, map);
            } else {
                float[] arr = map.get(key);
                if (arr.length <= index) {
                    // copyOf returns a new, longer array, so the map.put below is needed to store
                    // the new reference.
                    arr = Arrays.copyOf(arr,index+1);
                }
                arr[index] = value;
                map.put(key,arr);
            }
        }
    }
    public float  get(Object obj, String key, int index) {
        if (!values.containsKey(obj)) {
            return Float.NaN;

        } else {
            HashMap<String, float[]  > map = values.get(obj);
            if (!map.containsKey(key)) {
                return Float.NaN;
            } else {
                float[] arr = map.get(key);
                // An index past the end of the array gives NaN, but an unset slot inside the array
                // gives 0.
                if (arr.length > index) {

                   return arr[index];

                } else {
                    return Float.NaN;
                }
            }
        }
    }
}
