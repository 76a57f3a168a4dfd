/*
 * Starts an activity for a result through an ActivityResultRegistry. It looks up the request code
 * that the registry stores under this launcher's key, marks the key as launched, and passes the
 * code, contract and input to onLaunch. The registry, key and contract are fixed at construction
 * and used by both launch2 and unregister. Every value of kind leads to the same steps in each
 * method, so kind does not change behaviour here.
 */
package unnamed;

import androidx.activity.result.ActivityResultRegistry;

public final class ActivityResultLauncherImpl extends ActivityLauncher {
    public final ResultContract contract;
    public final String key;
    public final ActivityResultRegistry registry;
    public final int kind;

    public ActivityResultLauncherImpl(ActivityResultRegistry registry, String key, ResultContract contract, int kind) {
        this.kind = kind;
        this.registry = registry;
        this.key = key;
        this.contract = contract;
    }

    @Override
    public final void launch2(Object input) {
        int i = this.kind;
        ResultContract resultContract = this.contract;
        String str = this.key;
        ActivityResultRegistry activityResultRegistry = this.registry;
        switch (i) {
            case 0:
                // keyToRc maps a registered key to its request code. A null lookup means no code
                // is stored for this key, and control falls through to the failure report below.
                Object obj = activityResultRegistry.keyToRc.get(str);
                if (obj != null) {
                    int intValue = ((Number) obj).intValue();
                    // The key is added to launchedKeys before onLaunch runs and removed again if
                    // onLaunch throws, so a failed launch does not leave the key marked as
                    // launched. The exception is then rethrown unchanged.
                    activityResultRegistry.launchedKeys.add(str);
                    try {
                        activityResultRegistry.onLaunch(intValue, resultContract, input, null);
                        return;
                    } catch (Exception e) {
                        activityResultRegistry.launchedKeys.remove(str);
                        throw e;
                    }
                }
                // Reached only when no request code exists for the key. The message places the
                // contract and the input between the literal parts.
                ExceptionThrower.throwIllegalStateWithParts(resultContract, "Attempting to launch an unregistered ActivityResultLauncher with contract ", " and input ", input, ". You must ensure the ActivityResultLauncher is registered before calling launch().");
                return;
            default:
                Object obj2 = activityResultRegistry.keyToRc.get(str);
                if (obj2 != null) {
                    int intValue2 = ((Number) obj2).intValue();
                    activityResultRegistry.launchedKeys.add(str);
                    try {
                        activityResultRegistry.onLaunch(intValue2, resultContract, input, null);
                        return;
                    } catch (Exception e2) {
                        activityResultRegistry.launchedKeys.remove(str);
                        throw e2;
                    }
                }
                ExceptionThrower.throwIllegalStateWithParts(resultContract, "Attempting to launch an unregistered ActivityResultLauncher with contract ", " and input ", input, ". You must ensure the ActivityResultLauncher is registered before calling launch().");
                return;
        }
    }

    @Override
    public final void unregister() {
        int i = this.kind;
        String str = this.key;
        ActivityResultRegistry activityResultRegistry = this.registry;
        switch (i) {
            case 0:
                // Unregistration is done by the registry, keyed by this launcher's key.
                activityResultRegistry.unregister$activity_release(str);
                return;
            default:
                activityResultRegistry.unregister$activity_release(str);
                return;
        }
    }
}
