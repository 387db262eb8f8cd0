/*
 * An empty type that declares no fields or methods.
 */
package com.velrevex.lib_common.bean;

public class Config {
}
