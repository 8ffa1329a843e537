/*
 * Holds one guest check-in record (order, guest identity, ID document, visa, images and alert
 * flags) as mutable fields, and makes it Parcelable so Android can pass it between components.
 * writeToParcel serializes every field in one fixed order, and CREATOR rebuilds the bean through
 * the protected Parcel constructor, which reads the same values back in the same order. Boxed
 * numbers that may be null travel with a one-byte presence flag, while primitive ints and the
 * boolean are written bare. isVerified is the only method that derives a value; all others store
 * or return fields unchanged.
 */
package com.syvonex.sdk.remote.netroom.roomstatus;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The bean does no validation: setters store whatever they are given, including null, and getters
 * return the stored reference. This means the three String[] getters hand out the bean's own
 * arrays, so edits made through them appear in the bean and in the next writeToParcel.
 */
public class CheckInDetailBean implements Parcelable {
    private String address;//地址
    private Integer billCheckTag;//是否为比对成功房客 0-否 1-是（信息+人脸）
    private String birthday;//生日
    private Integer bizType;//1:退房重复入住 2:人工干预 3:核验报警 4:修改发送 5:锁定发送 6:重复入住 7:证件超期 8:签证超期
    private String bizTypeStr;//业务类型
    private Integer cardChangeNum;//改卡次数
    private Integer diffRecheck;//是否人脸核验差异复核
    private String englishName;//英文名
    private String entryImageUrl;//入住图片
    private String entryPort;//入住口岸
    private String entryRecordError;//入住报警错误信息
    /**
     * entryRecordTag is a primitive int, so unlike the Integer fields it has no null state. It
     * starts at 0 and goes through the Parcel as a bare int with no presence byte.
     */
    private int entryRecordTag;//入住报警标记，0-否，1-是（超过最晚预离时间还未离开酒店报警）
    private Long entryTime;//入住时间
    private Integer guestType;//房客类型：0-大陆，1-港澳，2-国外，3-台湾
    private String guestTypeStr;//房客类型
    private String[] idCardImageBase64List;//证件图片
    private String[] idCardImageUrlList;//证件地址
    private String idCardType;//证件类型代码：0-身份证，1-港澳通行证，2-台湾通行证，3-护照，4-其它
    private String idCardTypeStr;//证件类型
    private String issuePlace;//签发机关
    private String issueTime;//签发时间
    private String line0;//证件MRZ码第1行
    private String line1;//证件MRZ码第2行
    private String nation;//民族
    private String nationality;//国籍
    private String[] otherImageUrls;//其他图片
    private String receptionClerk;//接待员
    private String receptionUnit;//接待单位
    private String rejectTime;//报警解除时间
    private String sex;//性别
    private String statusStr;//房客状态
    private String stayTime;//居留时间
    private Long stayTimeUntil;//居留时间截至
    private String validityTime;//有效期
    private String verifiedImageBase64;//核验人脸图片
    private String verifiedImageUrl;//核验人脸图片
    private String verifiedStr;//核验字符串
    private Integer visaEntryNum;//签证入次数
    private String visaImageUrl;//签证图片
    private String visaNo;//签证号码
    private String visaRemark;//签证备注
    private String visaType;//签证类型
    private String visaValidityTime;//签证有效期
    /**
     * replenishCheckin and confirmReportTag are primitive ints like entryRecordTag, so they
     * default to 0 and cross the Parcel without a presence byte.
     */
    private int replenishCheckin;//是否为补录入住
    private String replenishCheckinStr;//补录入住
    private int confirmReportTag;//确认报送标记，0-否，1-是，在办理正常退房或之前有效
    /**
     * The initial value 1 applies only to beans made with the no-argument constructor; the Parcel
     * constructor overwrites it with the stored int. writeToParcel unboxes this Integer with
     * writeInt, so it must hold a value whenever the bean is written.
     */
    private Integer checkinType =1;//1老版本 2新版本
    private String warnImageId;//入住异常预警图片ID
    /**
     * 健康码
     */
    private String healthCode;
    /**
     * The Parcel holds no field names, only values in sequence. Which value lands in which field
     * therefore depends entirely on this read order matching the write order in writeToParcel,
     * both in position and in type. A single missing, extra or reordered read shifts every value
     * after it.
     */
    protected CheckInDetailBean(Parcel in) {
        // The stream starts with the order and guest fields declared near the bottom of the class,
        // not with address. Declaration order is irrelevant; only the order in writeToParcel
        // counts.
        orderId = in.readString();
        // Presence-byte pattern used for every boxed Integer and Long: a byte of 0 means null and
        // no number follows, and any other byte means a number follows. For example, checkinNum =
        // 3 is written as byte 1 then int 3. Here the byte 1 is non-zero, so readInt returns 3,
        // while a null checkinNum leaves only the 0 byte and the next read moves on to
        // checkinTime.
        if (in.readByte() == 0) {
            checkinNum = null;
        } else {
            checkinNum = in.readInt();
        }
        if (in.readByte() == 0) {
            checkinTime = null;
        } else {
            checkinTime = in.readLong();
        }
        checkinTimeStr = in.readString();
        if (in.readByte() == 0) {
            checkoutTime = null;
        } else {
            checkoutTime = in.readLong();
        }
        checkoutTimeStr = in.readString();
        id = in.readString();
        keymanMobile = in.readString();
        keymanName = in.readString();
        orderNo = in.readString();
        roomId = in.readString();
        if (in.readByte() == 0) {
            sourceType = null;
        } else {
            sourceType = in.readInt();
        }
        sourceTypeStr = in.readString();
        if (in.readByte() == 0) {
            verified = null;
        } else {
            verified = in.readInt();
        }
        if (in.readByte() == 0) {
            status = null;
        } else {
            status = in.readInt();
        }
        realName = in.readString();
        idCardCode = in.readString();
        mobile = in.readString();
        pwd = in.readString();
        if (in.readByte() == 0) {
            gmtModify = null;
        } else {
            gmtModify = in.readLong();
        }
        // isSelected is stored as one byte, and any non-zero byte reads back as true.
        isSelected = in.readByte() != 0;
        address = in.readString();
        if (in.readByte() == 0) {
            billCheckTag = null;
        } else {
            billCheckTag = in.readInt();
        }
        birthday = in.readString();
        if (in.readByte() == 0) {
            bizType = null;
        } else {
            bizType = in.readInt();
        }
        bizTypeStr = in.readString();
        if (in.readByte() == 0) {
            cardChangeNum = null;
        } else {
            cardChangeNum = in.readInt();
        }
        if (in.readByte() == 0) {
            diffRecheck = null;
        } else {
            diffRecheck = in.readInt();
        }
        englishName = in.readString();
        entryImageUrl = in.readString();
        entryPort = in.readString();
        entryRecordError = in.readString();
        // entryRecordTag is read as a bare int with no presence byte, mirroring the plain writeInt
        // on the write side.
        entryRecordTag = in.readInt();
        if (in.readByte() == 0) {
            entryTime = null;
        } else {
            entryTime = in.readLong();
        }
        if (in.readByte() == 0) {
            guestType = null;
        } else {
            guestType = in.readInt();
        }
        guestTypeStr = in.readString();
        // createStringArray builds a new array from the Parcel, so the rebuilt bean does not share
        // these arrays with the bean that was written.
        idCardImageBase64List = in.createStringArray();
        idCardImageUrlList = in.createStringArray();
        idCardType = in.readString();
        idCardTypeStr = in.readString();
        issuePlace = in.readString();
        issueTime = in.readString();
        line0 = in.readString();
        line1 = in.readString();
        nation = in.readString();
        nationality = in.readString();
        otherImageUrls = in.createStringArray();
        receptionClerk = in.readString();
        receptionUnit = in.readString();
        rejectTime = in.readString();
        sex = in.readString();
        statusStr = in.readString();
        stayTime = in.readString();
        if (in.readByte() == 0) {
            stayTimeUntil = null;
        } else {
            stayTimeUntil = in.readLong();
        }
        validityTime = in.readString();
        verifiedImageBase64 = in.readString();
        verifiedImageUrl = in.readString();
        verifiedStr = in.readString();
        if (in.readByte() == 0) {
            visaEntryNum = null;
        } else {
            visaEntryNum = in.readInt();
        }
        visaImageUrl = in.readString();
        visaNo = in.readString();
        visaRemark = in.readString();
        visaType = in.readString();
        visaValidityTime = in.readString();
        // These three values are read as plain ints; checkinType is boxed back into its Integer
        // field, so after unparceling it is never null.
        replenishCheckin = in.readInt();
        replenishCheckinStr = in.readString();
        confirmReportTag = in.readInt();
        checkinType = in.readInt();
        warnImageId = in.readString();
        // healthCode is the last value in the stream. Any new field must be read here at the same
        // position where writeToParcel writes it.
        healthCode=in.readString();
    }

    /**
     * A null verified gives false; otherwise the result is true only when the value is strictly
     * greater than zero. For example, 1 gives true, while 0 and -1 give false. The field itself is
     * not changed, so getVerified still returns the raw Integer, including null.
     */
    public boolean isVerified() {
        if(verified==null)
            return false;
        else
            return verified>0?true:false;
    }

    /**
     * Android's Parcelable mechanism looks up this public static field named CREATOR to rebuild
     * instances. createFromParcel delegates to the protected constructor, which is why that
     * constructor does not need to be public.
     */
    public static final Creator<CheckInDetailBean> CREATOR = new Creator<CheckInDetailBean>() {
        @Override
        public CheckInDetailBean createFromParcel(Parcel in) {
            return new CheckInDetailBean(in);
        }

        @Override
        public CheckInDetailBean[] newArray(int size) {
            return new CheckInDetailBean[size];
        }
    };

    /**
     * Returns 0 because no field holds a file descriptor; the bean carries only strings, numbers,
     * a boolean and string arrays.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * flags is not consulted; the same full sequence is written every time. That includes the
     * Base64 image strings in full, so large values make the Parcel correspondingly large.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order must stay identical to the read order in the Parcel constructor; both begin
        // with orderId.
        dest.writeString(orderId);
        // A null becomes the single byte 0 with no number after it; a value becomes byte 1
        // followed by the number. The constructor checks this byte before deciding whether to read
        // a number.
        if (checkinNum == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(checkinNum);
        }
        if (checkinTime == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(checkinTime);
        }
        dest.writeString(checkinTimeStr);
        if (checkoutTime == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(checkoutTime);
        }
        dest.writeString(checkoutTimeStr);
        dest.writeString(id);
        dest.writeString(keymanMobile);
        dest.writeString(keymanName);
        dest.writeString(orderNo);
        dest.writeString(roomId);
        if (sourceType == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(sourceType);
        }
        dest.writeString(sourceTypeStr);
        if (verified == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(verified);
        }
        if (status == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(status);
        }
        dest.writeString(realName);
        dest.writeString(idCardCode);
        dest.writeString(mobile);
        dest.writeString(pwd);
        if (gmtModify == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(gmtModify);
        }
        // The boolean is encoded as byte 1 or 0, and the constructor treats any non-zero byte as
        // true.
        dest.writeByte((byte) (isSelected ? 1 : 0));
        dest.writeString(address);
        if (billCheckTag == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(billCheckTag);
        }
        dest.writeString(birthday);
        if (bizType == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(bizType);
        }
        dest.writeString(bizTypeStr);
        if (cardChangeNum == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(cardChangeNum);
        }
        if (diffRecheck == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(diffRecheck);
        }
        dest.writeString(englishName);
        dest.writeString(entryImageUrl);
        dest.writeString(entryPort);
        dest.writeString(entryRecordError);
        // This goes out as a bare int with no presence byte, because entryRecordTag is a primitive
        // and cannot be null.
        dest.writeInt(entryRecordTag);
        if (entryTime == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(entryTime);
        }
        if (guestType == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(guestType);
        }
        dest.writeString(guestTypeStr);
        // The three string arrays are written with writeStringArray and read back with
        // createStringArray at the matching positions.
        dest.writeStringArray(idCardImageBase64List);
        dest.writeStringArray(idCardImageUrlList);
        dest.writeString(idCardType);
        dest.writeString(idCardTypeStr);
        dest.writeString(issuePlace);
        dest.writeString(issueTime);
        dest.writeString(line0);
        dest.writeString(line1);
        dest.writeString(nation);
        dest.writeString(nationality);
        dest.writeStringArray(otherImageUrls);
        dest.writeString(receptionClerk);
        dest.writeString(receptionUnit);
        dest.writeString(rejectTime);
        dest.writeString(sex);
        dest.writeString(statusStr);
        dest.writeString(stayTime);
        if (stayTimeUntil == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(stayTimeUntil);
        }
        dest.writeString(validityTime);
        dest.writeString(verifiedImageBase64);
        dest.writeString(verifiedImageUrl);
        dest.writeString(verifiedStr);
        if (visaEntryNum == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(visaEntryNum);
        }
        dest.writeString(visaImageUrl);
        dest.writeString(visaNo);
        dest.writeString(visaRemark);
        dest.writeString(visaType);
        dest.writeString(visaValidityTime);
        // replenishCheckin and confirmReportTag are bare ints. checkinType is unboxed by writeInt
        // here, so a null checkinType would stop the write at this point.
        dest.writeInt(replenishCheckin);
        dest.writeString(replenishCheckinStr);
        dest.writeInt(confirmReportTag);
        dest.writeInt(checkinType);
        dest.writeString(warnImageId);
        // This is the final value written; the constructor reads healthCode last to match.
        dest.writeString(healthCode);
    }

    /**
     * The no-argument constructor leaves reference fields null, primitive ints at 0 and isSelected
     * false, with checkinType at its initial value of 1.
     */
    public CheckInDetailBean() {
    }

    /**
     * Although these fields are declared after the constructors, they are the first values in the
     * Parcel stream.
     */
    private String orderId;//订单号
    private Integer checkinNum;//房客订单一次入住人数
    private Long checkinTime;//入住时间
    private String checkinTimeStr;//入住日期
    private Long checkoutTime;//离开时间
    private String checkoutTimeStr;//离开时间
    private String id;//房客id
    private String keymanMobile;//联系人手机号
    private String keymanName;//联系人姓名
    private String orderNo;//订单编号
    private String roomId;//房间ID
    private Integer sourceType;//房客订单数据来源, 1:旅馆系统, 2:自助入住, 3:上传默认
    private String sourceTypeStr;//房客订单数据来源
    /**
     * isVerified reads this field, treating only values above zero as verified and null as not
     * verified.
     */
    private Integer verified;//核验状态
    private Integer status;//房客订单状态, 0:正常, 1:已退房, 2:房客有问题, 3:订单有问题
    private String realName;//真实姓名
    private String idCardCode;//身份证号码
    private String mobile;//房客手机
    private String pwd;//初始密码

    private Long gmtModify;//系统修改时间

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public Integer getCheckinNum() {
        return checkinNum;
    }

    public void setCheckinNum(Integer checkinNum) {
        this.checkinNum = checkinNum;
    }

    public Long getCheckinTime() {
        return checkinTime;
    }

    public void setCheckinTime(Long checkinTime) {
        this.checkinTime = checkinTime;
    }

    public String getCheckinTimeStr() {
        return checkinTimeStr;
    }

    public void setCheckinTimeStr(String checkinTimeStr) {
        this.checkinTimeStr = checkinTimeStr;
    }

    public Long getCheckoutTime() {
        return checkoutTime;
    }

    public void setCheckoutTime(Long checkoutTime) {
        this.checkoutTime = checkoutTime;
    }

    public String getCheckoutTimeStr() {
        return checkoutTimeStr;
    }

    public void setCheckoutTimeStr(String checkoutTimeStr) {
        this.checkoutTimeStr = checkoutTimeStr;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getKeymanMobile() {
        return keymanMobile;
    }

    public void setKeymanMobile(String keymanMobile) {
        this.keymanMobile = keymanMobile;
    }

    public String getKeymanName() {
        return keymanName;
    }

    public void setKeymanName(String keymanName) {
        this.keymanName = keymanName;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public Integer getSourceType() {
        return sourceType;
    }

    public void setSourceType(Integer sourceType) {
        this.sourceType = sourceType;
    }

    public String getSourceTypeStr() {
        return sourceTypeStr;
    }

    public void setSourceTypeStr(String sourceTypeStr) {
        this.sourceTypeStr = sourceTypeStr;
    }

    public Integer getVerified() {
        return verified;
    }

    public void setVerified(Integer verified) {
        this.verified = verified;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getIdCardCode() {
        return idCardCode;
    }

    public void setIdCardCode(String idCardCode) {
        this.idCardCode = idCardCode;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getPwd() {
        return pwd;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }

    public Long getGmtModify() {
        return gmtModify;
    }

    public void setGmtModify(Long gmtModify) {
        this.gmtModify = gmtModify;
    }

    /**
     * isSelected has no comment of its own. It is carried through the Parcel as one byte placed
     * between gmtModify and address.
     */
    private boolean isSelected;

    /**
     * This getter and setSelected form the boolean accessor pair for the isSelected field.
     */
    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    /**
     * Returns the same static CREATOR instance that the Parcelable mechanism uses.
     */
    public static Creator<CheckInDetailBean> getCREATOR() {
        return CREATOR;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public Integer getBillCheckTag() {
        return billCheckTag;
    }

    public void setBillCheckTag(Integer billCheckTag) {
        this.billCheckTag = billCheckTag;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public Integer getBizType() {
        return bizType;
    }

    public void setBizType(Integer bizType) {
        this.bizType = bizType;
    }

    public String getBizTypeStr() {
        return bizTypeStr;
    }

    public void setBizTypeStr(String bizTypeStr) {
        this.bizTypeStr = bizTypeStr;
    }

    public Integer getCardChangeNum() {
        return cardChangeNum;
    }

    public void setCardChangeNum(Integer cardChangeNum) {
        this.cardChangeNum = cardChangeNum;
    }

    public Integer getDiffRecheck() {
        return diffRecheck;
    }

    public void setDiffRecheck(Integer diffRecheck) {
        this.diffRecheck = diffRecheck;
    }

    public String getEnglishName() {
        return englishName;
    }

    public void setEnglishName(String englishName) {
        this.englishName = englishName;
    }

    public String getEntryImageUrl() {
        return entryImageUrl;
    }

    public void setEntryImageUrl(String entryImageUrl) {
        this.entryImageUrl = entryImageUrl;
    }

    public String getEntryPort() {
        return entryPort;
    }

    public void setEntryPort(String entryPort) {
        this.entryPort = entryPort;
    }

    public String getEntryRecordError() {
        return entryRecordError;
    }

    public void setEntryRecordError(String entryRecordError) {
        this.entryRecordError = entryRecordError;
    }

    public int getEntryRecordTag() {
        return entryRecordTag;
    }

    public void setEntryRecordTag(int entryRecordTag) {
        this.entryRecordTag = entryRecordTag;
    }

    public Long getEntryTime() {
        return entryTime;
    }

    public void setEntryTime(Long entryTime) {
        this.entryTime = entryTime;
    }

    public Integer getGuestType() {
        return guestType;
    }

    public void setGuestType(Integer guestType) {
        this.guestType = guestType;
    }

    public String getGuestTypeStr() {
        return guestTypeStr;
    }

    public void setGuestTypeStr(String guestTypeStr) {
        this.guestTypeStr = guestTypeStr;
    }

    /**
     * Returns the bean's own array rather than a copy, so changing its elements changes the bean.
     */
    public String[] getIdCardImageBase64List() {
        return idCardImageBase64List;
    }

    /**
     * Stores the caller's array reference, so later changes the caller makes to that array are
     * seen by the bean.
     */
    public void setIdCardImageBase64List(String[] idCardImageBase64List) {
        this.idCardImageBase64List = idCardImageBase64List;
    }

    public String[] getIdCardImageUrlList() {
        return idCardImageUrlList;
    }

    public void setIdCardImageUrlList(String[] idCardImageUrlList) {
        this.idCardImageUrlList = idCardImageUrlList;
    }

    public String getIdCardType() {
        return idCardType;
    }

    public void setIdCardType(String idCardType) {
        this.idCardType = idCardType;
    }

    public String getIdCardTypeStr() {
        return idCardTypeStr;
    }

    public void setIdCardTypeStr(String idCardTypeStr) {
        this.idCardTypeStr = idCardTypeStr;
    }

    public String getIssuePlace() {
        return issuePlace;
    }

    public void setIssuePlace(String issuePlace) {
        this.issuePlace = issuePlace;
    }

    public String getIssueTime() {
        return issueTime;
    }

    public void setIssueTime(String issueTime) {
        this.issueTime = issueTime;
    }

    public String getLine0() {
        return line0;
    }

    public void setLine0(String line0) {
        this.line0 = line0;
    }

    public String getLine1() {
        return line1;
    }

    public void setLine1(String line1) {
        this.line1 = line1;
    }

    public String getNation() {
        return nation;
    }

    public void setNation(String nation) {
        this.nation = nation;
    }

    public String getNationality() {
        return nationality;
    }

    public void setNationality(String nationality) {
        this.nationality = nationality;
    }

    public String[] getOtherImageUrls() {
        return otherImageUrls;
    }

    public void setOtherImageUrls(String[] otherImageUrls) {
        this.otherImageUrls = otherImageUrls;
    }

    public String getReceptionClerk() {
        return receptionClerk;
    }

    public void setReceptionClerk(String receptionClerk) {
        this.receptionClerk = receptionClerk;
    }

    public String getReceptionUnit() {
        return receptionUnit;
    }

    public void setReceptionUnit(String receptionUnit) {
        this.receptionUnit = receptionUnit;
    }

    public String getRejectTime() {
        return rejectTime;
    }

    public void setRejectTime(String rejectTime) {
        this.rejectTime = rejectTime;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getStatusStr() {
        return statusStr;
    }

    public void setStatusStr(String statusStr) {
        this.statusStr = statusStr;
    }

    public String getStayTime() {
        return stayTime;
    }

    public void setStayTime(String stayTime) {
        this.stayTime = stayTime;
    }

    public Long getStayTimeUntil() {
        return stayTimeUntil;
    }

    public void setStayTimeUntil(Long stayTimeUntil) {
        this.stayTimeUntil = stayTimeUntil;
    }

    public String getValidityTime() {
        return validityTime;
    }

    public void setValidityTime(String validityTime) {
        this.validityTime = validityTime;
    }

    public String getVerifiedImageBase64() {
        return verifiedImageBase64;
    }

    public void setVerifiedImageBase64(String verifiedImageBase64) {
        this.verifiedImageBase64 = verifiedImageBase64;
    }

    public String getVerifiedImageUrl() {
        return verifiedImageUrl;
    }

    public void setVerifiedImageUrl(String verifiedImageUrl) {
        this.verifiedImageUrl = verifiedImageUrl;
    }

    public String getVerifiedStr() {
        return verifiedStr;
    }

    public void setVerifiedStr(String verifiedStr) {
        this.verifiedStr = verifiedStr;
    }

    public Integer getVisaEntryNum() {
        return visaEntryNum;
    }

    public void setVisaEntryNum(Integer visaEntryNum) {
        this.visaEntryNum = visaEntryNum;
    }

    public String getVisaImageUrl() {
        return visaImageUrl;
    }

    public void setVisaImageUrl(String visaImageUrl) {
        this.visaImageUrl = visaImageUrl;
    }

    public String getVisaNo() {
        return visaNo;
    }

    public void setVisaNo(String visaNo) {
        this.visaNo = visaNo;
    }

    public String getVisaRemark() {
        return visaRemark;
    }

    public void setVisaRemark(String visaRemark) {
        this.visaRemark = visaRemark;
    }

    public String getVisaType() {
        return visaType;
    }

    public void setVisaType(String visaType) {
        this.visaType = visaType;
    }

    public String getVisaValidityTime() {
        return visaValidityTime;
    }

    public void setVisaValidityTime(String visaValidityTime) {
        this.visaValidityTime = visaValidityTime;
    }

    /**
     * Defaults to 0 on a new bean because the field is a primitive int.
     */
    public int getReplenishCheckin() {
        return replenishCheckin;
    }

    public void setReplenishCheckin(int replenishCheckin) {
        this.replenishCheckin = replenishCheckin;
    }

    public String getReplenishCheckinStr() {
        return replenishCheckinStr;
    }

    public void setReplenishCheckinStr(String replenishCheckinStr) {
        this.replenishCheckinStr = replenishCheckinStr;
    }

    public int getConfirmReportTag() {
        return confirmReportTag;
    }

    public void setConfirmReportTag(int confirmReportTag) {
        this.confirmReportTag = confirmReportTag;
    }

    /**
     * Returns 1 on a new bean, the stored value after unparceling, and null only if
     * setCheckinType(null) was called.
     */
    public Integer getCheckinType() {
        return checkinType;
    }

    /**
     * A null stored here must be replaced before writeToParcel runs, because that method passes
     * this value to writeInt, which unboxes it.
     */
    public void setCheckinType(Integer checkinType) {
        this.checkinType = checkinType;
    }

    public String getWarnImageId() {
        return warnImageId;
    }

    public void setWarnImageId(String warnImageId) {
        this.warnImageId = warnImageId;
    }

    /**
     * healthCode occupies the last slot in both the write and read sequences.
     */
    public String getHealthCode() {
        return healthCode;
    }

    public void setHealthCode(String healthCode) {
        this.healthCode = healthCode;
    }
}
