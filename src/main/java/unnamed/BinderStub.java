/*
 * Abstract Binder subclass implementing AidlInterface, with a zero flag constant.
 */
package unnamed;

import android.os.Binder;

public abstract class BinderStub extends Binder implements AidlInterface
{
    public static final int defaultFlag = 0;

}
