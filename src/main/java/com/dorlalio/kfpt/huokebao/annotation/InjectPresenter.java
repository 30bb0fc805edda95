/*
 * Marks fields for lookup at runtime; it is retained at runtime and applies only to fields.
 */
package com.dorlalio.kfpt.huokebao.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface InjectPresenter {
}
