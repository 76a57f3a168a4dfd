package unnamed;

public final class FormState {
    public String label;
    public ModelRange range;
    public Integer position;
    public String note;
}
