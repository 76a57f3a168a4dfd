package unnamed;

import androidx.compose.material3.SearchBarDefaults;

import kotlin.jvm.functions.Function1;

public final class SearchBarCallback implements Function1 {
    public final int mode;
    public final String text;
    public final boolean enabled;
    public final String tag;

    public SearchBarCallback(String text, int i, String str, boolean enabled) {
        this.mode = i;
        this.text = text;
        this.enabled = enabled;
        this.tag = str;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                String text = this.tag;
                FieldSetter setter = (FieldSetter) obj;
                return SearchBarDefaults.c(this.text, this.enabled, text, setter);
            default:
                String text2 = this.tag;
                FieldSetter setter2 = (FieldSetter) obj;
                return SearchBarDefaults.g(this.text, this.enabled, text2, setter2);
        }
    }
}
