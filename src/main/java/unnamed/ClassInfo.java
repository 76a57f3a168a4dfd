/*
 * Holds the package name and class name taken from an Android ComponentName as a value object. Two
 * instances are equal when both names match, and the hash and the text form are built from the
 * same two fields.
 */
package unnamed;

import java.util.Objects;
import android.content.ComponentName;

public final class ClassInfo {

    public final String packageName;
    public final String className;

    public ClassInfo(ComponentName componentName){
        String packageName;
        String className;

        packageName = componentName.getPackageName();
        // getClass throws NullPointerException if the component returns a null package name. A
        // built instance therefore holds no null fields, so hashCode can call hashCode on both
        // fields without checking.
        packageName.getClass();

        className = componentName.getClassName();
        className.getClass();

        this.packageName = packageName;
        this.className = className;

    }

    public boolean equals(final Object other){
        boolean answer;
        Class cl_other;
        Class<ClassInfo> cl_ClassInfo;
        ClassInfo classInfo;

        if(this == other){
            answer = true;
        }else{
            cl_other = (other != null ? other.getClass() : null);

            cl_ClassInfo = ClassInfo.class;
            // When other is null, cl_other is also null, so this comparison returns false and
            // covers the null case.
            if(!cl_ClassInfo.equals(cl_other)){
                answer = false;
            }else{

                other.getClass();

                classInfo = (ClassInfo) other;

                if(!Objects.equals(this.packageName, classInfo.packageName)){
                    answer = false;
                }else if(!Objects.equals(this.className, classInfo.className)){
                    answer = false;
                }else{
                    answer = true;
                }

            }

        }

        return answer;
    }

    public int hashCode(){
        int totalHash;
        // The hash is computed as 31 times the package hash plus the class hash. For example,
        // hashes 2 and 5 give 67. It uses the same fields that equals compares.
        totalHash = this.packageName.hashCode() * 31;
        totalHash += this.className.hashCode();
        return totalHash;
    }

    public String toString(){

        StringBuilder sb = new StringBuilder();
        sb.append("ClassInfo { packageName: ");
        sb.append(this.packageName);
        sb.append(", className: ");
        sb.append(this.className);
        sb.append(" }");

        return sb.toString();
    }

}
