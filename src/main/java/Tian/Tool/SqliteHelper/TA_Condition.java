/*
 * Builds SQL condition text from a tree of comparisons. A leaf holds type, column and value and
 * lists itself first in children; the copy constructor makes a wrapper whose first child is
 * another condition and whose own fields stay null. toSql formats leaves, recurses into groups and
 * wrappers, joins later children with AND or OR and brackets lists of two or more, inlining values
 * as quoted literals.
 */
package Tian.Tool.SqliteHelper;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 数据库条件配置对象
 */
public class TA_Condition {

    public enum ConditionType{
        Equal,
        Greater,
        GreaterEqual,
        Less,
        LessEqual,
        Contain
   }

    private ConditionType type;
    private String column;
    private Object value;
    private List<TA_Condition> children;
    /**
     * Chooses AND or OR before this condition when it is a later child; it is ignored for the
     * first child and stays false in wrappers.
     */
    private boolean isAnd;

    public TA_Condition(ConditionType type,String column,Object value,boolean isAnd){
        this.type = type;
        this.column = column;
        this.value = value;
        this.isAnd = isAnd;
        children = new ArrayList<>();
        // Self-reference marks a leaf, so toSql formats it instead of recursing into itself
        // endlessly.
        children.add(this);
    }
    public TA_Condition(TA_Condition condition){
        children = new ArrayList<>();
        children.add(condition);
    }

    private String formatCondition(TA_Condition condition){
        String result = "";
        String value;
        // Dates become epoch milliseconds and booleans 1 or 0, so Equal on age with 3 gives
        // [age]='3'.
        if(condition.value.getClass() == Date.class){
            Date date = (Date) condition.value;
            value = String.valueOf(date.getTime());
        }
        else if(condition.value.getClass() == Boolean.class || condition.value.getClass().getName().equals("boolean")){
            boolean b = (boolean) condition.value;
            value = b ? "1" : "0";
        }
        else{
            value = String.valueOf(condition.value);
        }
        // escape single quotes so the value stays inside its SQL literal
        value = value.replace("'", "''");
        switch (condition.type) {
            case Equal:
                result = String.format("[%s]='%s'", condition.column, value);
                break;
            case Greater:
                result = String.format("[%s]>'%s'", condition.column, value);
                break;
            case GreaterEqual:
                result = String.format("[%s]>='%s'", condition.column, value);
                break;
            case Less:
                result = String.format("[%s]<'%s'", condition.column, value);
                break;
            case LessEqual:
                result = String.format("[%s]<='%s'", condition.column, value);
                break;
            // The value is not wrapped in % or _, so callers add any LIKE wildcards themselves.
            case Contain:
                result = String.format("[%s] LIKE '%s'", condition.column, value);
                break;
        }
        return result;
    }

    public String getColumn(){
        return column;
    }
    public ConditionType getType(){
        return type;
    }

    public void clearChildren(){
        if(children!=null)
            children.clear();
    }

    public String toSql() {
        StringBuilder condition = new StringBuilder();
        if (children.size()>1) {
            condition.append("(");
        }
        // Index 0 is this object only for a leaf, whose list is its own; the list must not be
        // empty here.
        if (children.get(0).children != children)
            condition.append(children.get(0).toSql());
        else
            condition.append(formatCondition(children.get(0)));
        // Example: leaf name Equal x with an added leaf age Greater 3 whose isAnd is true gives
        // ([name]='x' AND [age]>'3').
        int i = 1;
        while (i < children.size()) {
            if (children.get(i).isAnd)
                condition.append(" AND ");
            else
                condition.append(" OR ");
            // A leaf is formatted from its own fields; a group, or a wrapper, is recursed into.
            if(children.get(i).children.size() > 1 || children.get(i).children.get(0) != children.get(i))
                condition.append(children.get(i).toSql());
            else
                condition.append(formatCondition(children.get(i)));
            i++;
        }
        if (children.size()>1) {
            condition.append(")");
        }
        return condition.toString();
    }

    public Boolean addCondition(TA_Condition condition){
        return children.add(condition);
    }
    /**
     * Matches by identity, since equals is not overridden here.
     */
    public Boolean removeCondition(TA_Condition condition){
        return children.remove(condition);
    }

    public Object getValue() {
        return value;
    }
}
