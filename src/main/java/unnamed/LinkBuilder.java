package unnamed;

import android.net.Uri;
import android.os.Bundle;

public interface LinkBuilder {

    BuiltLink build();

    void setExtras(Bundle bundle);

    void setFlags(int i);

    void setLinkUri(Uri uri);
}
