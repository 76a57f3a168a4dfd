/*
 * Thin top-level wrappers around Kotlin standard-library text functions, several of which fix an
 * argument to a constant such as a marker string, a chunk size or a character set. The functions
 * share no state and never call each other, so each can be changed on its own. In the mask-taking
 * ones, a set bit swaps the caller's value for the default: bit 2 resets the start index and bit 4
 * removes the split limit.
 */
@file:JvmName("c")

package kotlin.text

import androidx.compose.ui.text.AnnotatedString

import java.util.Comparator

import kotlin.random.Random

import unnamed.BuildableCollection

// In A, B, C, D and W the trailing mask picks which arguments fall back to their defaults.
fun A(sequence: CharSequence, ch: Char, startIndex: Int, mask: Int): Int {
    // With mask 2 and startIndex 5 the search starts at 0; with mask 0 it starts at 5. Matching is
    // case-sensitive.
    return sequence.indexOf(ch, if ((mask and 2) != 0) 0 else startIndex, false)
}

fun B(string: String, startIndex: Int, mask: Int, sequence: CharSequence): Int {
    return sequence.indexOf(string, if ((mask and 2) != 0) 0 else startIndex, false)
}

fun C(sequence: CharSequence, ch: Char, startIndex: Int, mask: Int): Int {
    // Bit 2 sets the start to lastIndex, so the backward search covers the whole sequence.
    return sequence.lastIndexOf(ch, if ((mask and 2) != 0) sequence.lastIndex else startIndex, false)
}

fun D(s: String, startIndex: Int, mask: Int, other: String): Int {
    // Finds other inside s, searching backward from startIndex.
    return s.lastIndexOf(other, if ((mask and 2) != 0) s.lastIndex else startIndex, false)
}

fun E(s: String, chars: CharArray): Int {
    return s.lastIndexOfAny(chars)
}

fun F(s: String): List<String> {
    return s.lines()
}

fun G(length: Int, s: String): String {
    return s.padStart(length, '0')
}

fun H(s: String): String {
    // Q removes every IR in any case, not only the prefixes added here, so Q(H(x)) differs from x
    // whenever x itself contains IR.
    return s.prependIndent("IR")
}

fun I(s: String): String {
    // The standard library's default indent is four spaces.
    return s.prependIndent()
}

fun J(random: Random): Char {
    val charset = "23456789abcdefghjkmnpqrstvwxyz"
    return charset.random(random)
}

fun K(offset: Int, length: Int, s: String): Boolean {
    // Compares s from offset with the start of Infinity, ignoring case; returns false if either
    // region runs past its string's end.
    return s.regionMatches(offset, "Infinity", 0, length, true)
}

fun L(s: String, thisOffset: Int, otherOffset: Int, other: String, length: Int): Boolean {
    return s.regionMatches(thisOffset, other, otherOffset, length, false)
}

fun M(s: String, prefix: String): String {
    return s.removePrefix(prefix)
}

fun N(s: String, suffix: String): String {
    return s.removeSuffix(suffix)
}

fun O(s: String): String {
    return s.removeSurrounding("\"")
}

fun P(s: String, count: Int): String {
    return s.repeat(count)
}

fun Q(s: String): String {
    return s.replace("IR", "", true)
}

fun R(s: String, oldChar: Char, newChar: Char): String {
    return s.replace(oldChar, newChar, false)
}

fun S(s: String, oldValue: String, newValue: String): String {
    return s.replace(oldValue, newValue, false)
}

fun T(s: String, oldValue: String, newValue: String): String {
    return s.replaceFirst(oldValue, newValue, false)
}

fun U(s: String, startIndex: Int, endIndex: Int, replacement: AnnotatedString): CharSequence {
    // The cast selects the CharSequence overload, so the result is a CharSequence, not a String.
    return (s as CharSequence).replaceRange(startIndex, endIndex, replacement)
}

fun V(s: String): Char {
    // Throws if s is empty or longer than one character.
    return s.single()
}

fun W(sequence: CharSequence, delimiters: Array<String>, limit: Int, mask: Int): List<String> {
    // Limit 0 means no limit, so every delimiter match splits.
    return sequence.split(*delimiters, limit = if ((mask and 4) != 0) 0 else limit)
}

fun X(s: String, delimiters: CharArray): List<String> {
    return s.split(*delimiters)
}

fun Y(startIndex: Int, s: String, prefix: String): Boolean {
    // Y ignores case; b0 is the case-sensitive variant.
    return s.startsWith(prefix, startIndex, true)
}

fun Z(s: String, prefix: String): Boolean {
    return s.startsWith(prefix, true)
}

fun a0(ch: Char, s: String): Boolean {
    return s.startsWith(ch)
}

fun b0(startIndex: Int, s: String, prefix: String): Boolean {
    return s.startsWith(prefix, startIndex)
}

fun c0(sequence: CharSequence, prefix: String): Boolean {
    return sequence.startsWith(prefix)
}

fun d0(s: String, prefix: String): Boolean {
    return s.startsWith(prefix)
}

fun e0(s: String): String {
    // Returns an empty string when journal_mode is absent, and otherwise the text after its first
    // occurrence.
    return s.substringAfter("journal_mode", "")
}

fun f0(s: String): String {
    // Returns the whole of s when there is no dollar sign.
    return s.substringAfter('$')
}

fun g0(s: String, delimiter: String): String {
    return s.substringAfter(delimiter)
}

fun h0(s: String): String {
    // Returns an empty string when there is no dot; for a.b.c it returns c.
    return s.substringAfterLast('.', "")
}

fun i0(ch: Char, s: String): String {
    return s.substringAfterLast(ch)
}

fun j0(s: String, delimiter: String): String {
    return s.substringAfterLast(delimiter)
}

fun k0(ch: Char, s: String): String {
    return s.substringBefore(ch)
}

fun l0(s: String, delimiter: String): String {
    return s.substringBefore(delimiter)
}

fun m(s: String): List<String> {
    // The last chunk may be shorter than 16384 characters.
    return s.chunked(16384)
}

fun m0(s: String): String {
    // For a/b/c this returns a/b; with no slash it returns an empty string.
    return s.substringBeforeLast('/', "")
}

fun n(builder: StringBuilder) {
    builder.clear()
}

fun n0(s: String): String {
    // Returns an empty string when there is no dot, whereas p0 returns s unchanged.
    return s.substringBeforeLast(".", "")
}

fun o(sequence: CharSequence, s: String): Boolean {
    // Tests, ignoring case, whether s contains sequence.
    return s.contains(sequence, true)
}

fun o0(ch: Char, s: String): String {
    return s.substringBeforeLast(ch)
}

fun p(sequence: CharSequence, ch: Char): Boolean {
    return sequence.contains(ch)
}

fun p0(s: String): String {
    return s.substringBeforeLast(".")
}

fun q(sequence: CharSequence, other: CharSequence): Boolean {
    return sequence.contains(other)
}

fun q0(sequence: CharSequence, destination: BuildableCollection) {
    sequence.toCollection(destination)
}

fun r(length: Int, bytes: ByteArray): String {
    // Decodes the first length bytes as UTF-8, replacing malformed input; throws if length exceeds
    // bytes.size.
    return bytes.decodeToString(0, length)
}

fun r0(s: String): String {
    return s.trimMargin()
}

fun s(s: String): String {
    // An empty string stays empty.
    return s.drop(1)
}

fun t(s: String, suffix: String): Boolean {
    // t ignores case; w is case-sensitive.
    return s.endsWith(suffix, true)
}

fun u(ch: Char, s: String): Boolean {
    return s.endsWith(ch)
}

fun v(sequence: CharSequence): Boolean {
    return sequence.endsWith(".xml")
}

fun w(s: String, suffix: String): Boolean {
    return s.endsWith(suffix)
}

fun x(s: String, other: String): Boolean {
    return s.equals(other)
}

fun y(): Comparator<String> {
    return String.CASE_INSENSITIVE_ORDER
}

fun z(s: String): IntRange {
    // Gives 0 until length, which is empty for an empty string.
    return s.indices
}
