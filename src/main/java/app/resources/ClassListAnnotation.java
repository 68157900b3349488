/*
 * Runtime-visible annotation for type declarations that holds an array of Class objects, readable
 * through reflection.
 */
package app.resources;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.TYPE})
@Retention(RetentionPolicy.RUNTIME)
public @interface ClassListAnnotation {
    Class<?>[] value();
}
