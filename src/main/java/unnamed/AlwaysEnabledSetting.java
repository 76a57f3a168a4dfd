/*
 * Setting whose a() always returns true; both constructor strings go straight to SettingBase.
 */
package unnamed;

public final class AlwaysEnabledSetting extends SettingBase {
    public AlwaysEnabledSetting(String str, String str2) {
        super(str, str2);
    }

    @Override // unnamed.SettingBase
    public final boolean a() {
        return true;
    }
}
