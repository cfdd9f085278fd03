/*
 * Empty class that declares no fields, methods or constructors.
 */
package org.milevik.qrcopier;

public class DataBindingInfo {
}
