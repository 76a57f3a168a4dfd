/*
 * Holds two shared predicates over a callable's receivers, picked by classId. MEMBER_ONLY (id 0)
 * accepts a callable only if it has a dispatch receiver, and MEMBER_OR_EXTENSION (id 1) also
 * accepts one with only an extension receiver. The message string goes to the superclass with a
 * fixed 0.
 */
package unnamed;

public final class CallableKindChecker extends KindChecker {
    public static final CallableKindChecker MEMBER_ONLY;
    public static final CallableKindChecker MEMBER_OR_EXTENSION;
    public final int classId;

    static {
        CallableKindChecker callableKindChecker = new CallableKindChecker("must be a member function", 0);
        MEMBER_ONLY = callableKindChecker;
        CallableKindChecker callableKindChecker2 = new CallableKindChecker("must be a member or an extension function", 1);
        MEMBER_OR_EXTENSION = callableKindChecker2;
    }

    public CallableKindChecker(String str, int i) {
        super(str, 0);
        this.classId = i;
    }

    @Override
    public final boolean check(ReceiverCallable callable) {
        // Any classId other than 0 takes the member-or-extension rule. For example, a callable
        // with only an extension receiver fails under id 0 and passes under id 1.
        switch (this.classId) {
            case 0:
                if (callable.getDispatchReceiverParameter() != null) {
                    return true;
                }
                return false;
            default:
                if (callable.getDispatchReceiverParameter() != null || callable.getExtensionReceiverParameter() != null) {
                    return true;
                }
                return false;
        }
    }
}
