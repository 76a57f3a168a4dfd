package unnamed;

public interface ConstructorDescriptorOwner extends ConstructorDescriptor {
    ConstructorDescriptor2 getUnderlyingConstructorDescriptor();
}
