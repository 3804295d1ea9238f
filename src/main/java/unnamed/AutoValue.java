/*
 * Declares a type annotation with two nested ones, Builder for types and CopyAnnotations for types
 * or methods; none carries behavior here.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * CLASS retention keeps these in class files but hides them from runtime reflection.
 */
@Retention(RetentionPolicy.CLASS)
@Target({ElementType.TYPE})
public @interface AutoValue {
    @Retention(RetentionPolicy.CLASS)
    @Target({ElementType.TYPE})
    @interface Builder {
    }

    @Retention(RetentionPolicy.CLASS)
    @Target({ElementType.TYPE, ElementType.METHOD})
    @interface CopyAnnotations {
        // Empty by default.
        Class<? extends Annotation>[] exclude() default {};
    }
}
