// Stand-in for me.jessyan.autosize.internal.CancelAdapt of AndroidAutoSize, which no registry here
// serves.
package me.jessyan.autosize.internal;

/** Marks a screen that density adaptation leaves alone. */
public interface CancelAdapt {
}
