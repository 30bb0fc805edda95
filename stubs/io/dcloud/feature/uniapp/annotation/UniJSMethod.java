// Stand-in for io.dcloud.feature.uniapp.annotation.UniJSMethod of the DCloud uni-app SDK (not
// served by any registry): marks a module method that mini-program JS may call.
package io.dcloud.feature.uniapp.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface UniJSMethod {
    boolean uiThread() default true;
}
