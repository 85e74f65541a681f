/*
 * Stand-in for AppJoint's @ServiceProvider annotation (io.github.prototypez:app-joint-core, not
 * served here). It marks a class that AppJoint.service hands out for the interface it implements.
 */
package io.github.prototypez.appjoint.core;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface ServiceProvider {
}
