package unnamed;

import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;

/** The views of layout_info_diff that InfoDiff writes to, built by InfoDiff from its lookups. */
public final class LayoutInfoDiffBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView tvFrom;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTo;

  public LayoutInfoDiffBinding(@NonNull ImageView icon, @NonNull TextView tvFrom, @NonNull TextView tvTitle, @NonNull TextView tvTo) {
    this.icon = icon;
    this.tvFrom = tvFrom;
    this.tvTitle = tvTitle;
    this.tvTo = tvTo;
  }
}
