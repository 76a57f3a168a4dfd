package unnamed;

import java.text.CharacterIterator;

public final class CharSequenceIterator implements CharacterIterator {
    public int index;
    public final int begin;
    public final CharSequence text;
    public final int end;

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            throw new InternalError();
        }
    }

    public char current() {
        return this.index == this.end ? '\uffff' : this.text.charAt(this.index);
    }

    public char first() {
        this.index = this.begin;
        return this.current();
    }

    public int getBeginIndex() {
        return this.begin;
    }

    public int getEndIndex() {
        return this.end;
    }

    public int getIndex() {
        return this.index;
    }

    public char last() {
        if (this.begin == this.end) {
            this.index = this.end;
            return '\uffff';
        } else {
            int lastIndex = this.end - 1;
            this.index = lastIndex;
            return this.text.charAt(lastIndex);
        }
    }

    public char next() {
        int nextIndex = this.index + 1;
        this.index = nextIndex;
        if (nextIndex >= this.end) {
            this.index = this.end;
            return '\uffff';
        } else {
            return this.text.charAt(this.index);
        }
    }

    public char previous() {
        int current = this.index;
        if (current <= this.begin) {
            return '\uffff';
        } else {
            this.index = current - 1;
            return this.text.charAt(this.index);
        }
    }

    public char setIndex(int position) {
        if (position <= this.end && this.begin <= position) {
            this.index = position;
            return this.current();
        }
        TaskDispatcher.throwIllegalArgument("invalid position");
        return '\u0000';
    }

    public CharSequenceIterator(CharSequence text, int begin, int end) {
        this.text = text;
        this.begin = begin;
        this.end = end;
        this.index = begin;
    }
}
