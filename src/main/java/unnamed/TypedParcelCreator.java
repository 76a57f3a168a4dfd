/*
 * Parcelable.Creator shared by thirty result types, with the type fixed by the int given at
 * construction. createFromParcel and newArray switch on that same value, so a case number must
 * name the same type in both, and any value not listed falls into the default case. Some cases
 * pass the parcel to the target type's own Parcel constructor. Others read plain values in a fixed
 * order that must mirror how they were written. The rest walk a length-bounded block of tagged
 * fields through ComposeUtils and skip tags they do not know.
 */
package unnamed;

import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;
import android.support.v4.media.MediaBrowserCompat$MediaItem;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.RatingCompat;
import android.support.v4.media.session.MediaSessionCompat$QueueItem;
import android.support.v4.media.session.MediaSessionCompat$ResultReceiverWrapper;
import android.support.v4.media.session.MediaSessionCompat$Token;
import android.support.v4.media.session.ParcelableVolumeInfo;
import android.support.v4.media.session.PlaybackStateCompat;
import android.support.v4.os.ResultReceiver;
import android.util.SparseBooleanArray;
import android.util.SparseIntArray;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.IntentSenderRequest;
import androidx.versionedparcelable.ParcelImpl;

import com.google.android.gms.auth.api.signin.internal.GoogleSignInOptionsExtensionParcelable;
import com.google.android.gms.common.api.ApiMetadata;
import com.google.android.gms.common.api.ComplianceOptions;
import com.google.android.gms.common.data.BitmapTeleporter;
import com.google.android.gms.common.internal.ClientIdentity;
import com.google.android.gms.common.moduleinstall.ModuleAvailabilityResponse;
import com.google.android.material.internal.ParcelableSparseBooleanArray;
import com.google.android.material.internal.ParcelableSparseIntArray;
import com.google.firebase.messaging.RemoteMessage;

import ir.dravitix.persiandatepicker.datepicker.DateValidatorPointForward;
import ir.dravitix.persiandatepicker.datepicker.RangeDateSelector;
import ir.dravitix.persiandatepicker.datepicker.SingleDateSelector;

import java.io.File;

import net.galrevo.booking.compose.components.attachment.model.AttachmentData;
import net.galrevo.booking.ui.sharedpartner_compose.utils.filter.DateRange;
import net.galrevo.booking.ui.sharedpartner_compose.utils.sort.BillSortOptions;
import net.galrevo.booking.ui.sharedpartner_compose.utils.sort.CreditSortOptions;

public final class TypedParcelCreator implements Parcelable.Creator {

    /**
     * Static creator for type 0; every other type needs its own instance built with the matching
     * int.
     */
    public static final TypedParcelCreator CREATOR = new TypedParcelCreator(0);
    /**
     * Set once per instance and never changed, so an instance always produces the same type.
     */
    public final int type;

    public TypedParcelCreator(int i) {
        this.type = i;
    }

    @Override
    public final Object createFromParcel(Parcel in) {
        // Defaults used by cases 26, 27 and 28 for int fields whose tag is absent from the block.
        int firstValue = 0;
        int secondValue = 0;
        switch (this.type) {
            case 0:
                // Saved so the read position can be moved back if the leading int is not the
                // expected constant.
                int dataPosition = in.dataPosition();
                // A parcel is read as a tagged block only when its first int equals this constant;
                // anything else yields the empty instance.
                if (in.readInt() == -204102970) {
                    // beginHeader returns the end position of the block, and that position bounds
                    // the field loop below.
                    int start = ComposeUtils.beginHeader(in);
                    ComplianceOptions complianceOptions = null;
                    // Each pass reads a field header whose low 16 bits, taken by the char cast,
                    // are the tag; a header of 0x00100001 therefore has tag 1.
                    while (in.dataPosition() < start) {
                        int readInt = in.readInt();
                        // Tag 1 holds the ComplianceOptions and every other tag is skipped, so the
                        // options stay null when tag 1 is absent.
                        if (((char) readInt) != 1) {
                            ComposeUtils.skipField(in, readInt);
                        } else {
                            complianceOptions = (ComplianceOptions) ComposeUtils.readParcelable(in, readInt, ComplianceOptions.CREATOR);
                        }
                    }
                    ComposeUtils.finishHeader(in, start);
                    return new ApiMetadata(complianceOptions);
                }
                // Moves the read position to four bytes before the position saved above, then
                // returns the empty instance instead of throwing.
                in.setDataPosition(dataPosition - 4);
                return ApiMetadata.getEmptyInstance();
            case 1:
                // Cases 1, 8, 9 to 12, 14, 18 and 23 leave all reading to the target type's Parcel
                // constructor.
                return new ActivityResult(in);
            case 2:
                // Reads six values in this order: a Uri using AttachmentData's class loader, a
                // serialized File, a string, two ints treated as booleans where any nonzero value
                // is true, and a final string. The writer must use the same order.
                return new AttachmentData((Uri) in.readParcelable(AttachmentData.class.getClassLoader()),
                        (File) in.readSerializable(), in.readString(),
                        in.readInt() != 0, in.readInt() != 0, in.readString());
            case 3:
                // Cases 3 and 4 store both enum values by name; valueOf throws
                // IllegalArgumentException for a name the enum lacks.
                return new BillSortOptions(ListSortKey.valueOf(in.readString()), SortDirection.valueOf(in.readString()));
            case 4:
                return new CreditSortOptions(TransactionSortKey.valueOf(in.readString()), SortDirection.valueOf(in.readString()));
            case 5:
                // Two strings, passed to DateRange in the order they are read.
                return new DateRange(in.readString(), in.readString());
            case 6:
                // Cases 6 and 7 each read one long for two different classes that share the name
                // DateValidatorPointForward.
                return new DateValidatorPointForward(in.readLong());
            case 7:
                return new com.google.android.material.datepicker.DateValidatorPointForward(in.readLong());
            case 8:
                return new IntentSenderRequest(in);
            case 9:
                return new MediaBrowserCompat$MediaItem(in);
            case 10:
                return new MediaMetadataCompat(in);
            case 11:
                return new MediaSessionCompat$QueueItem(in);
            case 12:
                return new MediaSessionCompat$ResultReceiverWrapper(in);
            case 13:
                // Reads one Parcelable with a null class loader and passes it, together with two
                // nulls, to the Token constructor.
                Parcelable parcelable = in.readParcelable(null);
                return new MediaSessionCompat$Token(parcelable, null, null);
            case 14:
                return new ParcelImpl(in);
            case 15:
                // The layout is a count, then an int array of keys, then a boolean array of
                // values. Both arrays are sized from the count before reading, so the written
                // arrays must have that length. For example, count 2 with keys [4, 9] and flags
                // [true, false] gives 4 → true and 9 → false.
                int readInt2 = in.readInt();
                SparseBooleanArray sparseBooleans = new ParcelableSparseBooleanArray(readInt2);
                int[] keys = new int[readInt2];
                boolean[] flags = new boolean[readInt2];
                in.readIntArray(keys);
                in.readBooleanArray(flags);
                for (int i3 = 0; i3 < readInt2; i3++) {
                    sparseBooleans.put(keys[i3], flags[i3]);
                }
                return sparseBooleans;
            case 16:
                // Same layout as case 15 but with an int array of values; a negative count fails
                // when the arrays are allocated.
                int readInt3 = in.readInt();
                SparseIntArray sparseInts = new ParcelableSparseIntArray(readInt3);
                int[] intKeys = new int[readInt3];
                int[] intValues = new int[readInt3];
                in.readIntArray(intKeys);
                in.readIntArray(intValues);
                for (int i4 = 0; i4 < readInt3; i4++) {
                    sparseInts.put(intKeys[i4], intValues[i4]);
                }
                return sparseInts;
            case 17:
                // Reads five ints, assigned to the volume fields in this exact order.
                ParcelableVolumeInfo parcelableVolumeInfo = new ParcelableVolumeInfo();
                parcelableVolumeInfo.c = in.readInt();
                parcelableVolumeInfo.n = in.readInt();
                parcelableVolumeInfo.v = in.readInt();
                parcelableVolumeInfo.w = in.readInt();
                parcelableVolumeInfo.d = in.readInt();
                return parcelableVolumeInfo;
            case 18:
                return new PlaybackStateCompat(in);
            case 19:
                // Reads two nullable Long values in order and passes the first to
                // RangeDateSelector.d and the second to RangeDateSelector.c.
                RangeDateSelector rangeDateSelector = new RangeDateSelector();
                RangeDateSelector.d(rangeDateSelector, (Long) in.readValue(Long.class.getClassLoader()));
                RangeDateSelector.c(rangeDateSelector, (Long) in.readValue(Long.class.getClassLoader()));
                return rangeDateSelector;
            case 20:
                com.google.android.material.datepicker.RangeDateSelector rangeDateSelector2 = new com.google.android.material.datepicker.RangeDateSelector();
                // readValue returns null where null was written, so either end can be empty.
                rangeDateSelector2.selectedStartItem = (Long) in.readValue(Long.class.getClassLoader());
                rangeDateSelector2.selectedEndItem = (Long) in.readValue(Long.class.getClassLoader());
                return rangeDateSelector2;
            case 21:
                // Reads an int followed by a float, matching the constructor's argument order.
                return new RatingCompat(in.readInt(), in.readFloat());
            case 22:
                // Tag 2 holds the Bundle and other tags are skipped, so the message gets a null
                // Bundle when that tag is missing.
                int start2 = ComposeUtils.beginHeader(in);
                Bundle bundle = null;
                while (in.dataPosition() < start2) {
                    int readInt4 = in.readInt();
                    if (((char) readInt4) != 2) {
                        ComposeUtils.skipField(in, readInt4);
                    } else {
                        bundle = ComposeUtils.readBundle(in, readInt4);
                    }
                }
                ComposeUtils.finishHeader(in, start2);
                return new RemoteMessage(bundle);
            case 23:
                return new ResultReceiver(in);
            case 24:
                // Like case 19, but with a single nullable Long.
                SingleDateSelector singleDateSelector = new SingleDateSelector();
                SingleDateSelector.b(singleDateSelector, (Long) in.readValue(Long.class.getClassLoader()));
                return singleDateSelector;
            case 25:
                com.google.android.material.datepicker.SingleDateSelector singleDateSelector2 = new com.google.android.material.datepicker.SingleDateSelector();
                singleDateSelector2.selectedItem = (Long) in.readValue(Long.class.getClassLoader());
                return singleDateSelector2;
            case 26:
                // Tags 1 and 2 supply the two ints and tag 3 the Bundle; missing tags leave 0, 0
                // and null.
                int start3 = ComposeUtils.beginHeader(in);
                Bundle bundle2 = null;
                while (in.dataPosition() < start3) {
                    int readInt5 = in.readInt();
                    char c = (char) readInt5;
                    if (c != 1) {
                        if (c != 2) {
                            if (c != 3) {
                                ComposeUtils.skipField(in, readInt5);
                            } else {
                                bundle2 = ComposeUtils.readBundle(in, readInt5);
                            }
                        } else {
                            secondValue = ComposeUtils.readIntField(in, readInt5);
                        }
                    } else {
                        firstValue = ComposeUtils.readIntField(in, readInt5);
                    }
                }
                ComposeUtils.finishHeader(in, start3);
                return new GoogleSignInOptionsExtensionParcelable(firstValue, secondValue, bundle2);
            case 27:
                // Tag 1 is the first int, tag 2 the ParcelFileDescriptor read through its CREATOR,
                // and tag 3 the second int.
                int start4 = ComposeUtils.beginHeader(in);
                ParcelFileDescriptor parcelFileDescriptor = null;
                while (in.dataPosition() < start4) {
                    int readInt6 = in.readInt();
                    char c2 = (char) readInt6;
                    if (c2 != 1) {
                        if (c2 != 2) {
                            if (c2 != 3) {
                                ComposeUtils.skipField(in, readInt6);
                            } else {
                                secondValue = ComposeUtils.readIntField(in, readInt6);
                            }
                        } else {
                            parcelFileDescriptor = (ParcelFileDescriptor) ComposeUtils.readParcelable(in, readInt6, ParcelFileDescriptor.CREATOR);
                        }
                    } else {
                        firstValue = ComposeUtils.readIntField(in, readInt6);
                    }
                }
                ComposeUtils.finishHeader(in, start4);
                return new BitmapTeleporter(firstValue, parcelFileDescriptor, secondValue);
            case 28:
                // Tag 1 supplies the int and tag 2 the string; either may be absent.
                int start5 = ComposeUtils.beginHeader(in);
                String str = null;
                while (in.dataPosition() < start5) {
                    int readInt7 = in.readInt();
                    char c3 = (char) readInt7;
                    if (c3 != 1) {
                        if (c3 != 2) {
                            ComposeUtils.skipField(in, readInt7);
                        } else {
                            str = ComposeUtils.readString(in, readInt7);
                        }
                    } else {
                        firstValue = ComposeUtils.readIntField(in, readInt7);
                    }
                }
                ComposeUtils.finishHeader(in, start5);
                return new ClientIdentity(firstValue, str);
            default:
                // Tag 1 is the boolean flag and tag 2 the status int; the defaults are false and
                // 0.
                int start6 = ComposeUtils.beginHeader(in);
                int status = 0;
                boolean available = false;
                while (in.dataPosition() < start6) {
                    int readInt8 = in.readInt();
                    char c4 = (char) readInt8;
                    if (c4 != 1) {
                        if (c4 != 2) {
                            ComposeUtils.skipField(in, readInt8);
                        } else {
                            status = ComposeUtils.readIntField(in, readInt8);
                        }
                    } else {
                        available = ComposeUtils.readBooleanField(in, readInt8);
                    }
                }
                ComposeUtils.finishHeader(in, start6);
                return new ModuleAvailabilityResponse(available, status);
        }
    }

    @Override
    public final Object[] newArray(int i) {
        switch (this.type) {
            case 0:
                return new ApiMetadata[i];
            case 1:
                return new ActivityResult[i];
            case 2:
                return new AttachmentData[i];
            case 3:
                return new BillSortOptions[i];
            case 4:
                return new CreditSortOptions[i];
            case 5:
                return new DateRange[i];
            case 6:
                return new DateValidatorPointForward[i];
            case 7:
                return new com.google.android.material.datepicker.DateValidatorPointForward[i];
            case 8:
                return new IntentSenderRequest[i];
            case 9:
                return new MediaBrowserCompat$MediaItem[i];
            case 10:
                return new MediaMetadataCompat[i];
            case 11:
                return new MediaSessionCompat$QueueItem[i];
            case 12:
                return new MediaSessionCompat$ResultReceiverWrapper[i];
            case 13:
                return new MediaSessionCompat$Token[i];
            case 14:
                return new ParcelImpl[i];
            case 15:
                return new ParcelableSparseBooleanArray[i];
            case 16:
                return new ParcelableSparseIntArray[i];
            case 17:
                return new ParcelableVolumeInfo[i];
            case 18:
                return new PlaybackStateCompat[i];
            case 19:
                return new RangeDateSelector[i];
            case 20:
                return new com.google.android.material.datepicker.RangeDateSelector[i];
            case 21:
                return new RatingCompat[i];
            case 22:
                return new RemoteMessage[i];
            case 23:
                return new ResultReceiver[i];
            case 24:
                return new SingleDateSelector[i];
            case 25:
                return new com.google.android.material.datepicker.SingleDateSelector[i];
            case 26:
                return new GoogleSignInOptionsExtensionParcelable[i];
            case 27:
                return new BitmapTeleporter[i];
            case 28:
                return new ClientIdentity[i];
            default:
                // Mirrors the default of createFromParcel, so any unlisted type value maps here as
                // well.
                return new ModuleAvailabilityResponse[i];
        }
    }
}
