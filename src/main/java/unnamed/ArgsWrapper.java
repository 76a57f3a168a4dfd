/*
 * Final subclass that passes the wrapped arguments unchanged to the shared base constructor.
 */
package unnamed;

public final class ArgsWrapper extends ArgsWrapperBase {

    public ArgsWrapper(WrappedArgs javaArgs) {
        super(javaArgs);
    }
}
