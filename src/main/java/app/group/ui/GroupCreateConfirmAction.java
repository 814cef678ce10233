/*
 * Adapts the create-group dialog's confirm callback to the fragment: invoke casts its argument to
 * a View and returns whatever onCreateConfirmed returns.
 */
package app.group.ui;

import android.view.View;

import kotlin.jvm.functions.Function1;

public final class GroupCreateConfirmAction implements Function1 {
  public final SelectUserFragment fragment;

  public GroupCreateConfirmAction(SelectUserFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final Object invoke(Object it) {
    return this.fragment.onCreateConfirmed((View) it);
  }
}
