/*
 * Marker interface for views, typed by the presenter they pair with.
 */
package com.belvalin.smartcampus.teacher.base;

public interface BaseView<T> {


}
