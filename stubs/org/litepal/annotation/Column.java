// Stand-in for org.litepal.annotation.Column (LitePal, not served): per-field column options read by the stand-in ORM.
package org.litepal.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Column {
    /** false 时建表为 NOT NULL */
    boolean nullable() default true;
}
