/*
 * Immutable pairing of an Operation with its OperationStatus, with value equality over both.
 */
package unnamed;

import java.util.Objects;

public final class OperationResult {
    public final Operation operation;
    public final OperationStatus status;

    public OperationResult(Operation operationValue, OperationStatus statusValue) {
        // getClass on each argument throws NullPointerException for null, so both fields are
        // non-null after construction.
        operationValue.getClass();
        this.operation = operationValue;
        statusValue.getClass();
        this.status = statusValue;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (obj instanceof OperationResult) {
            Operation operation = ((OperationResult) obj).operation;
            return Objects.equals(this.operation, operation) && Objects.equals(this.status, ((OperationResult) obj).status);
        }
        return false;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Hash is 31 × the operation hash + the status hash, consistent with equals, which
        // compares the same two fields.
        return this.status.hashCode() + (this.operation.hashCode() * 31);
    }

    @Override // java.lang.Object
    public final String toString() {
        Operation operationValue = this.operation;
        OperationStatus statusValue = this.status;
        // Produces text of the form "Operation: X: Status: Y", using each field's own toString.
        return "Operation: " + operationValue + ": Status: " + statusValue;
    }
}
