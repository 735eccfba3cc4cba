/*
 * Lets an object hand out a component of its declared type.
 */
package com.pelvolix.framework.di;

public interface HasComponent<C> {
    C getComponent();
}
