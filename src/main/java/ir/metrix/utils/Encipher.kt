/*
 * Transforms text one character at a time against a key stretched to the text's length. cipherText
 * and decipherText each build that key with extendKey, apply a per-character shift, and prepend
 * each result, so the output comes out in reverse order of the input.
 */
package ir.metrix.utils

// Letter-shifting cipher driven by a repeated key; non-letters pass through unchanged.
internal object Encipher {
    /**
     * Adds the character codes and takes them modulo 26: 'a' (97) with key 'a' (97) gives 194 % 26
     * = 12, which maps to 'm'. Upper-case input uses the lower-case arithmetic and is then
     * upper-cased.
     */
    private fun cipherChar(char: Char, keyChar: Char): Char {
        return when {
            Character.isLowerCase(char) -> ((keyChar.lowercaseChar().code + char.code) % 26 + 'a'.code).toChar()
            Character.isUpperCase(char) -> (((char.lowercaseChar().code + keyChar.lowercaseChar().code) % 26) + 'a'.code).toChar().uppercaseChar()
            else -> char
        }
    }

    /**
     * Reverses cipherChar for the same key character: 'm' (109) with key 'a' (97) gives (12 + 40)
     * % 26 = 0, which maps back to 'a'.
     */
    private fun decipherChar(char: Char, keyChar: Char): Char {
        return when {
            Character.isLowerCase(char) -> (((char - keyChar.lowercaseChar() + 40) % 26) + 'a'.code).toChar()
            Character.isUpperCase(char) -> (((char.lowercaseChar() - keyChar.lowercaseChar() + 40) % 26) + 'a'.code).toChar().uppercaseChar()
            else -> char
        }
    }

    /**
     * Only the first argument's length is used. Key characters are prepended while cycling, so key
     * "abc" for a length of 4 becomes "acba". An empty key with non-empty text throws on key[0].
     */
    private fun extendKey(maxLength: String, key: String): String {
        var j = 0
        var generatedKey = ""
        while (generatedKey.length < maxLength.length) {
            if (j == key.length)
                j = 0
            generatedKey = key[j] + generatedKey
            j++
        }
        return generatedKey
    }

    /**
     * Character t pairs with generatedKey[t] but is placed at the front, so the last input
     * character ends up first.
     */
    fun cipherText(string: String, key: String): String {
        var cipheredText = ""
        val generatedKey = extendKey(string, key)
        for (t in string.indices) {
            cipheredText = cipherChar(string[t], generatedKey[t]) + cipheredText
        }
        return cipheredText
    }

    /**
     * Builds its key from the ciphered text's length, so it pairs characters with the same key
     * positions that cipherText used for an input of equal length.
     */
    fun decipherText(cipheredText: String, key: String): String {
        var deCipheredText = ""
        val generatedKey = extendKey(cipheredText, key)
        for (t in cipheredText.indices) {
            deCipheredText = decipherChar(cipheredText[t], generatedKey[t]) + deCipheredText
        }
        return deCipheredText
    }

}
