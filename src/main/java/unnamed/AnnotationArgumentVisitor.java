package unnamed;

import kotlin.reflect.jvm.internal.impl.name.ClassId;
import kotlin.reflect.jvm.internal.impl.resolve.constants.ClassLiteralValue;

public interface AnnotationArgumentVisitor {
    void visit(JavaMemberContext name, Object value);

    void visitEnum(JavaMemberContext name, ClassId enumClassId, JavaMemberContext enumEntryName);

    AnnotationArgumentVisitor visitAnnotation(JavaMemberContext name, ClassId classId);

    AnnotationArrayArgumentVisitor visitArray(JavaMemberContext name);

    void visitClassLiteral(JavaMemberContext name, ClassLiteralValue value);

    void visitEnd();
}
