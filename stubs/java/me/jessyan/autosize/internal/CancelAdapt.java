// Stand-in for AndroidAutoSize: the marker an Activity or Fragment implements to keep the
// system's own density (no screen adaptation is done here at all).
package me.jessyan.autosize.internal;

public interface CancelAdapt {
}
