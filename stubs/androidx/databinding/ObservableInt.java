// Stand-in for the data binding runtime (androidx.databinding:databinding-runtime), which no
// registry here serves. It holds only the members that the project calls.
package androidx.databinding;

/** An int that notifies its callbacks when set to a different value. */
public class ObservableInt extends BaseObservable {
    /**
     * Unlike the library class, neither Parcelable nor Serializable here.
     */
    private int mValue;

    public ObservableInt() {
    }

    public ObservableInt(int value) {
        mValue = value;
    }

    public int get() {
        return mValue;
    }

    public void set(int value) {
        if (value != mValue) {
            mValue = value;
            notifyChange();
        }
    }
}
