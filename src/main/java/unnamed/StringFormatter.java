package unnamed;

public interface StringFormatter {
    String format(SerialDescriptorBase serialDescriptorBase, String text);
}
