/*
 * Empty superclass of the entity classes; it holds no state or behavior.
 */
package com.miratia.app.mgr.entity;

public class BaseEntity {
}
