package unnamed;

public final class MediaType2 {
  public static final MediaType2 any = new MediaType2("*/*");
  public static final MediaType2 textAny = new MediaType2("text/*");
  public final String representation;

  public MediaType2(String name) {
    this.representation = name;
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) return true;
    if (!(obj instanceof MediaType2)) return false;
    MediaType2 type = (MediaType2) obj;
    return representation.equals(type.representation);
  }

  @Override
  public int hashCode() {
    return representation.hashCode();
  }

  @Override
  public String toString() {
    return "MediaType(representation='" + representation + "')";
  }
}
