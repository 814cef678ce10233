package app.scan.view;

import com.misalia.wanxiangapp.zxing.view.ViewfinderView;

import f.f.d.l_2;
import f.f.d.m_2;

/**
 * Passes each reported point on to the viewfinder view as a possible result point.
 */
public final class ViewfinderPointCallback implements m_2 {

  private final ViewfinderView viewfinderView;

  public ViewfinderPointCallback(ViewfinderView viewfinderView) {
    this.viewfinderView = viewfinderView;
  }

  @Override
  public void a(l_2 point) {
    viewfinderView.addPossibleResultPoint(point);
  }
}
