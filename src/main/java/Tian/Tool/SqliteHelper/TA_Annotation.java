/*
 * Field annotation kept at runtime so reflection can read it; it carries one KeyType, and Key()
 * yields NULL when left unset.
 */
package Tian.Tool.SqliteHelper;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 字段注解
 */
@Documented
@Inherited
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface TA_Annotation {

    enum KeyType{
        PRIMARY,
        AUTOINCREMENT,
        NULL,
        NOT_NULL
    }

    KeyType Key() default KeyType.NULL;
}
