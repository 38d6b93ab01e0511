/*
 * Declares an empty annotation type with no members or retention setting.
 */
package valmevel.androidL.dialog;

public @interface NonNull{
}
