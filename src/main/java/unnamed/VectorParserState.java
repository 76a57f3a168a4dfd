/*
 * Holds an XML parser, a PathParser and a running union of configuration-change flags while vector
 * attributes are read. readNamedFloat reads a float through TypedArrayUtils and ORs the array's
 * changing configurations into the state. equals and hashCode use only the parser and those flags,
 * never the PathParser.
 */
package unnamed;

import java.util.Objects;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;

import androidx.compose.ui.graphics.vector.PathParser;
import androidx.core.content.res.TypedArrayUtils;

import org.xmlpull.v1.XmlPullParser;

public final class VectorParserState {
    public final XmlPullParser xmlParser;
    /**
     * Only grows: flags are ORed in, so a repeated flag adds nothing.
     */
    public int changingConfigurations;
    public final PathParser pathParser;

    public VectorParserState(XmlResourceParser xmlPullParser) {
        this.xmlParser = xmlPullParser;
        this.changingConfigurations = 0;
        this.pathParser = new PathParser();
    }

    public final float readNamedFloat(TypedArray typedArray, String attributeName, int index, float defaultValue) {
        float result = TypedArrayUtils.getNamedFloat(typedArray, this.xmlParser, attributeName, index, defaultValue);
        // Flags are merged after each read, so callers need not collect them separately.
        addConfigurations(typedArray.getChangingConfigurations());
        return result;
    }

    public final void addConfigurations(int configChanges) {
        changingConfigurations |= configChanges;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof VectorParserState)) return false;
        VectorParserState other = (VectorParserState) obj;
        if (!Objects.equals(xmlParser, other.xmlParser)) return false;
        if (changingConfigurations != other.changingConfigurations) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode returns the int itself, so a parser hash of 10 with flags 4 gives 314.
        return Integer.hashCode(changingConfigurations) + (xmlParser.hashCode() * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("AndroidVectorParser(xmlParser=");
        sb.append(xmlParser);
        sb.append(", config=");
        return SqlTextJoiner.appendAndBuild(sb, changingConfigurations, ')');
    }
}
