package unnamed;

import java.util.List;

public interface AnnotationMethodDescriptor extends DescriptorBase, TypeParametersOwner {
    AnnotationValue getAnnotationParameterDefaultValue();

    boolean getHasAnnotationParameterDefaultValue();

    TypeDescriptor getReturnType();

    List getValueParameters();
}
