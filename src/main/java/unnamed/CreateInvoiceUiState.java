/*
 * Value holder for the create-invoice screen state: the active book, the user name and the local
 * id, compared and hashed field by field with nulls allowed.
 */
package unnamed;

import java.util.Objects;

public final class CreateInvoiceUiState {
    public final BookDto activeBook;
    public final String username;
    public final String localId;

    public CreateInvoiceUiState(BookDto bookDto, String str, String str2) {
        this.activeBook = bookDto;
        this.username = str;
        this.localId = str2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CreateInvoiceUiState)) {
            return false;
        }
        CreateInvoiceUiState createInvoiceUiState = (CreateInvoiceUiState) obj;
        // Objects.equals treats two null fields as equal, so two states whose fields are all null
        // are equal.
        return Objects.equals(this.activeBook, createInvoiceUiState.activeBook) && Objects.equals(this.username, createInvoiceUiState.username) && Objects.equals(this.localId, createInvoiceUiState.localId);
    }

    @Override
    public final int hashCode() {
        BookDto bookDto = this.activeBook;
        // The hash is (h(activeBook) * 31 + h(username)) * 31 + h(localId), with null counting as
        // 0, so a state with all three fields null hashes to 0.
        int hashCode = ((bookDto == null ? 0 : bookDto.hashCode()) * 31) + (this.username == null ? 0 : this.username.hashCode());
        String str = this.localId;
        return (hashCode * 31) + (str != null ? str.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // The helper receives localId and the closing parenthesis to finish the text.
        return StringHelpers.appendTail(new StringBuilder("CreateInvoiceUiState(activeBook=").append(this.activeBook).append(", username=").append(this.username).append(", localId="), this.localId, ")");
    }
}
