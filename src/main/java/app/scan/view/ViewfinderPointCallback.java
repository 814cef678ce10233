/*
 * Passes each possible result point reported during decoding straight to the viewfinder view,
 * which adds it to the points it keeps for display.
 */
package app.scan.view;

import com.misalia.wanxiangapp.zxing.view.ViewfinderView;

import com.google.zxing.ResultPoint;
import com.google.zxing.ResultPointCallback;

public final class ViewfinderPointCallback implements ResultPointCallback {

  private final ViewfinderView viewfinderView;

  public ViewfinderPointCallback(ViewfinderView viewfinderView) {
    this.viewfinderView = viewfinderView;
  }

  @Override
  public void foundPossibleResultPoint(ResultPoint point) {
    viewfinderView.addPossibleResultPoint(point);
  }
}
