/*
 * Holds one version report and lets it travel through an Android Parcel. writeToParcel and
 * CREATOR.createFromParcel must agree on one fixed order: totalVer, then six optional ints, each
 * written as a presence flag and an optional value, then dcuSwVer, dcuHwVer and three strings.
 * Adding, removing or reordering a field means changing both sides the same way. Otherwise every
 * later field is read from the wrong slot.
 */
package com.calnetro.ble.model

import android.os.Parcel
import android.os.Parcelable

data class HnVerInfoResp (
    var totalVer: UInt,/*bit0logger,bit1inv,bit2batma,bit3bat,bit4dcu*/
    var invHwVer: Int? = null,/*[7 6 5 4 3 2|1 0],[7 6开发阶段5 4硬件大版本 3 2 1 0硬件小版本]*/
    var batSwVer: Int? = null,/*[xx.xx.xx]e.g.212==2.1.2*/
    var batHwVer: Int? = null,/*[xxxx]e.g.210==B.2.1.0; 2201==C.2.2.1*/
    var monitorSwVer: Int? = null,/*[xx.xx]*/
    var masterDspSwVer: Int? = null,/*[xx.xx]*/
    var slaveDspSwVer: Int? = null,/*[xx.xx]*/
    var dcuSwVer: UInt,/*[xx.xx.xx]e.g.210==2.1.0*/
    var dcuHwVer: UInt,/*[xxxx]*/
    var prodCompVer: String? = null,/*120 Bytes,16进制60字节*/
    var reserve: String? = null,/*8 Bytes*/
    var result: String? = null,
) : Parcelable {
    /**
     * Returns 0 because no field is a file descriptor, so no special contents need flagging.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A UInt goes through toInt and comes back through toUInt, which keeps the bit pattern:
        // 4294967295u is written as -1 and read back as 4294967295u.
        dest.writeInt(totalVer.toInt())
        // A nullable Int takes a 0 flag alone when null, or a 1 flag followed by the value, so a
        // null field uses one slot and a set field uses two.
        if (invHwVer == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(invHwVer!!)
        }
        if (batSwVer == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(batSwVer!!)
        }
        if (batHwVer == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(batHwVer!!)
        }
        if (monitorSwVer == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(monitorSwVer!!)
        }
        if (masterDspSwVer == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(masterDspSwVer!!)
        }
        if (slaveDspSwVer == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(slaveDspSwVer!!)
        }
        dest.writeInt(dcuSwVer.toInt())
        dest.writeInt(dcuHwVer.toInt())
        // writeString keeps null, so each string comes back as null or as the written text.
        dest.writeString(prodCompVer)
        dest.writeString(reserve)
        dest.writeString(result)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<HnVerInfoResp> =
            object : Parcelable.Creator<HnVerInfoResp> {

                override fun createFromParcel(source: Parcel): HnVerInfoResp {
                    // Kotlin evaluates constructor arguments left to right, so the reads run in
                    // the same order as the writes. In each if-expression the flag is read first,
                    // and the value is read only when the flag is not 0. If invHwVer was null, the
                    // single 0 is consumed and batSwVer's flag is read next.
                    return HnVerInfoResp(
                        source.readInt().toUInt(),
                        if (source.readInt()==0) null else {source.readInt()},
                        if (source.readInt()==0) null else {source.readInt()},
                        if (source.readInt()==0) null else {source.readInt()},
                        if (source.readInt()==0) null else {source.readInt()},
                        if (source.readInt()==0) null else {source.readInt()},
                        if (source.readInt()==0) null else {source.readInt()},
                        source.readInt().toUInt(),
                        source.readInt().toUInt(),
                        source.readString(),
                        source.readString(),
                        source.readString()
                    )
                }

                // Returns an array of the requested size with every slot null, as Parcelable array
                // creation expects.
                override fun newArray(size: Int): Array<HnVerInfoResp?> {
                    return arrayOfNulls(size)
                }
            }

    }
}
