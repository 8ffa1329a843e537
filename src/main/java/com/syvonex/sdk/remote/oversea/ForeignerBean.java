/*
 * Holds one registration record for a foreign guest as a flat set of nullable fields, with plain
 * getters and setters, and moves it across Android process or component boundaries as a
 * Parcelable. Callers fill or read fields through the accessors. writeToParcel then flattens every
 * field into a Parcel in a fixed sequence, and the Parcel constructor, reached through CREATOR,
 * reads them back in that same sequence. Boxed numbers travel behind a one-byte presence flag so
 * that null survives the trip. Strings and the string list carry their own null marker through
 * Parcel. No field is derived from another, so each code and its description are set separately.
 */
package com.syvonex.sdk.remote.oversea;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Every field is a reference type, so any of them may be null. A new instance from the no-argument
 * constructor starts with all fields null, and the Parcel format is built to carry those nulls
 * back out unchanged.
 */
public class ForeignerBean implements Parcelable {
    /**
     * 用户ID
     */
    private Long userId;
    /**
     * 标识
     */
    private Long id;
    /**
     * 住宿登记单流水号
     */
    private String serialNum;
    /**
     * 当前登记单UUID
     */
    private String dataUUID;
    /**
     * 数据类型
     */
    private Integer dataType;
    /**
     * 数据类型描述
     */
    private String dataTypeStr;
    /**
     * 数据来源
     */
    private String source;
    /**
     * 合作方编码
     */
    private String partnerCode;
    /**
     * 合作方名称
     */
    private String partnerName;
    /**
     * 合作方类型
     */
    private Integer partnerType;
    /**
     * 合作方类型-描述
     */
    private String partnerTypeStr;
    /**
     * 联系人
     */
    private String partnerLinkmanName;
    /**
     * 联系人电话
     */
    private String partnerLinkmanPhone;
    /**
     * 登记民警编号
     */
    private String policeId;
    /**
     * 登记民警名称
     */
    private String policeName;
    /**
     * 外国人姓名
     */
    private String realName;
    /**
     * 外国人英文名称
     */
    private String englishName;
    /**
     * 外国人姓
     */
    private String lastName;
    /**
     * 证件类型
     */
    private String certificateType;
    /**
     * 证件类型-描述
     */
    private String certificateTypeStr;
    /**
     * 证件号码
     */
    private String certificateCode;
    /**
     * 证件有效期
     */
    private String validityTime;
    /**
     * 年龄
     */
    private Integer age;
    /**
     * 性别
     */
    private String sex;
    /**
     * 出生日期
     */
    private String birthString;
    /**
     * 国籍编码
     */
    private String nationality;
    /**
     * 国籍编码-描述
     */
    private String nationalityStr;
    /**
     * 签证类型
     */
    private String visaType;
    /**
     * 签证类型-描述
     */
    private String visaTypeStr;
    /**
     * 签证号码
     */
    private String visaNo;
    /**
     * 签证有效期
     */
    private String visaValidityTime;
    /**
     * 入住天数
     */
    private String stayTime;
    /**
     * Has no description of its own. It is a free-form string like stayTime, and it is parcelled
     * directly after stayTime in both directions.
     */
    private String stayTimeUntil;
    /**
     * 入境日期
     */
    private String entryTime;
    /**
     * 入境口岸编码
     */
    private String entryPort;
    /**
     * 入境口岸名称
     */
    private String entryPortStr;
    /**
     * 签证签发日期
     */
    private String issueTime;
    /**
     * 签证签发地编码
     */
    private String issuePlace;
    /**
     * 签证签发地名称
     */
    private String issuePlaceStr;
    /**
     * 签证备注
     */
    private String visaRemark;
    /**
     * 入住时间
     */
    private String checkinTime;
    /**
     * 退宿时间
     */
    private String checkoutTime;
    /**
     * 预退时间
     */
    private String preCheckoutTime;
    /**
     * CHECK回传时间
     */
    private String checkSendTime;
    /**
     * CHECK回传时间差
     */
    private String checkSendTimeDiff;
    /**
     * CHECK回传时间状态
     */
    private String checkSendStatusStr;
    /**
     * 房间号
     */
    private String roomCode;
    /**
     * 登记状态
     */
    private Integer status;
    /**
     * 登记状态-描述
     */
    private String statusStr;
    /**
     * 住宿类型
     */
    private String stayType;
    /**
     * 住宿地址
     */
    private String stayAddress;
    /**
     * 详细地址
     */
    private String liveDetail;
    /**
     * 区县编码
     */
    private String districtCode;
    /**
     * 居住人电话
     */
    private String phone;
    /**
     * 居住人单位
     */
    private String receiveUnit;
    /**
     * 联系人电话
     */
    private String linkmanPhone;
    /**
     * 联系人姓名
     */
    private String linkmanName;
    /**
     * 联系人与居住人关系
     */
    private String linkmanRelation;
    /**
     * 房主姓名
     */
    private String landlordName;
    /**
     * 房主电话
     */
    private String landlordPhone;
    /**
     * 房主证件类型
     */
    private String landlordCertType;
    /**
     * 房主身份证
     */
    private String landlordIdcard;
    /**
     * 房主与旅客关系
     */
    private String landlordRelation;
    /**
     * 识别匹配图
     */
    private String recognizeImageUrl;
    /**
     * 身份验证图
     */
    private String identifyImageUrl;
    /**
     * 签证扫描图
     */
    private String visaImageUrl;
    /**
     * 入境章扫描图
     */
    private String entryImageUrl;
    /**
     * 其他照片
     */
    private List<String> otherImageUrlList;
    /**
     * 备注
     */
    private String remark;
    /**
     * 版本号
     */
    private Long version;
    /**
     * 校验状态
     */
    private Integer verifyStatus;
    /**
     * 校验状态描述
     */
    private String verifyStatusStr;
    /**
     * 核对状态
     */
    private Integer checkStatus;
    /**
     * 核对状态描述
     */
    private String checkStatusStr;
    /**
     * 上传状态
     */
    private Integer uploadStatus;
    /**
     * 上传状态描述
     */
    private String uploadStatusStr;
    /**
     * 上传类型
     */
    private Integer uploadType;
    /**
     * 上传类型描述
     */
    private String uploadTypeStr;
    /**
     * 是否已对账
     */
    private Integer billCheckTag;
    /**
     * 入住记录
     */
    private Integer entryRecordTag;
    /**
     * 入住情况，同步入住情况
     */
    private String entryRecordTagStr;
    /**
     * 入住情况，详情
     */
    private String entryRecordInfo;
    /**
     * 是否进行不一致性复核
     */
    private Integer diffRecheck;
    /**
     * 预警情况
     */
    private Integer warningTag;
    /**
     * 当前登记单上报平台时间
     */
    private String reportingTime;
    /**
     * 上传错误信息
     */
    private String errorInfo;
    /**
     * Declared last but parcelled between checkSendTime and checkSendTimeDiff. Moving it in either
     * writeToParcel or the Parcel constructor alone would shift every later read by one string.
     */
    private String gmtCreate;

    /**
     * Leaves all fields null. Being protected, it can only be called from this package or a
     * subclass; outside code gets instances from CREATOR or from subclasses.
     */
    protected ForeignerBean() {
    }

    /**
     * Returns the boxed value as stored, and it may be null when never set or when the parcel
     * carried a 0 presence flag. Auto-unboxing into a primitive long throws NullPointerException
     * in that case.
     */
    public Long getUserId() {
        return userId;
    }

    /**
     * Accepts null, which writeToParcel encodes as a single 0 flag with no long following.
     */
    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getSerialNum() {
        return serialNum;
    }

    public void setSerialNum(String serialNum) {
        this.serialNum = serialNum;
    }

    public String getDataUUID() {
        return dataUUID;
    }

    public void setDataUUID(String dataUUID) {
        this.dataUUID = dataUUID;
    }

    /**
     * The numeric code and dataTypeStr are stored independently. Setting one here does not update
     * the description, so the two can disagree unless the caller sets both.
     */
    public Integer getDataType() {
        return dataType;
    }

    public void setDataType(Integer dataType) {
        this.dataType = dataType;
    }

    public String getDataTypeStr() {
        return dataTypeStr;
    }

    /**
     * Stored as given, with no lookup against dataType.
     */
    public void setDataTypeStr(String dataTypeStr) {
        this.dataTypeStr = dataTypeStr;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getPartnerCode() {
        return partnerCode;
    }

    public void setPartnerCode(String partnerCode) {
        this.partnerCode = partnerCode;
    }

    public String getPartnerName() {
        return partnerName;
    }

    public void setPartnerName(String partnerName) {
        this.partnerName = partnerName;
    }

    /**
     * Like dataType, this boxed code has a separate description string that is not kept in step
     * with it.
     */
    public Integer getPartnerType() {
        return partnerType;
    }

    public void setPartnerType(Integer partnerType) {
        this.partnerType = partnerType;
    }

    public String getPartnerTypeStr() {
        return partnerTypeStr;
    }

    public void setPartnerTypeStr(String partnerTypeStr) {
        this.partnerTypeStr = partnerTypeStr;
    }

    public String getPartnerLinkmanName() {
        return partnerLinkmanName;
    }

    public void setPartnerLinkmanName(String partnerLinkmanName) {
        this.partnerLinkmanName = partnerLinkmanName;
    }

    public String getPartnerLinkmanPhone() {
        return partnerLinkmanPhone;
    }

    public void setPartnerLinkmanPhone(String partnerLinkmanPhone) {
        this.partnerLinkmanPhone = partnerLinkmanPhone;
    }

    public String getPoliceId() {
        return policeId;
    }

    public void setPoliceId(String policeId) {
        this.policeId = policeId;
    }

    public String getPoliceName() {
        return policeName;
    }

    public void setPoliceName(String policeName) {
        this.policeName = policeName;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getEnglishName() {
        return englishName;
    }

    public void setEnglishName(String englishName) {
        this.englishName = englishName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getCertificateType() {
        return certificateType;
    }

    public void setCertificateType(String certificateType) {
        this.certificateType = certificateType;
    }

    public String getCertificateTypeStr() {
        return certificateTypeStr;
    }

    public void setCertificateTypeStr(String certificateTypeStr) {
        this.certificateTypeStr = certificateTypeStr;
    }

    public String getCertificateCode() {
        return certificateCode;
    }

    public void setCertificateCode(String certificateCode) {
        this.certificateCode = certificateCode;
    }

    public String getValidityTime() {
        return validityTime;
    }

    public void setValidityTime(String validityTime) {
        this.validityTime = validityTime;
    }

    /**
     * Stored independently of birthString, and nothing here computes one from the other. A null
     * age is parcelled as a 0 flag only.
     */
    public Integer getAge() {
        return age;
    }

    public void setAge(Integer age) {
        this.age = age;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    /**
     * Kept as an unparsed string, so no date format is enforced on input or output.
     */
    public String getBirthString() {
        return birthString;
    }

    public void setBirthString(String birthString) {
        this.birthString = birthString;
    }

    public String getNationality() {
        return nationality;
    }

    public void setNationality(String nationality) {
        this.nationality = nationality;
    }

    public String getNationalityStr() {
        return nationalityStr;
    }

    public void setNationalityStr(String nationalityStr) {
        this.nationalityStr = nationalityStr;
    }

    public String getVisaType() {
        return visaType;
    }

    public void setVisaType(String visaType) {
        this.visaType = visaType;
    }

    public String getVisaTypeStr() {
        return visaTypeStr;
    }

    public void setVisaTypeStr(String visaTypeStr) {
        this.visaTypeStr = visaTypeStr;
    }

    public String getVisaNo() {
        return visaNo;
    }

    public void setVisaNo(String visaNo) {
        this.visaNo = visaNo;
    }

    public String getVisaValidityTime() {
        return visaValidityTime;
    }

    public void setVisaValidityTime(String visaValidityTime) {
        this.visaValidityTime = visaValidityTime;
    }

    /**
     * Held as a string rather than a number, so any arithmetic on the stay length needs the caller
     * to parse it first.
     */
    public String getStayTime() {
        return stayTime;
    }

    public void setStayTime(String stayTime) {
        this.stayTime = stayTime;
    }

    /**
     * Returns the raw string with no check against stayTime or checkinTime.
     */
    public String getStayTimeUntil() {
        return stayTimeUntil;
    }

    public void setStayTimeUntil(String stayTimeUntil) {
        this.stayTimeUntil = stayTimeUntil;
    }

    public String getEntryTime() {
        return entryTime;
    }

    public void setEntryTime(String entryTime) {
        this.entryTime = entryTime;
    }

    public String getEntryPort() {
        return entryPort;
    }

    public void setEntryPort(String entryPort) {
        this.entryPort = entryPort;
    }

    public String getEntryPortStr() {
        return entryPortStr;
    }

    public void setEntryPortStr(String entryPortStr) {
        this.entryPortStr = entryPortStr;
    }

    public String getIssueTime() {
        return issueTime;
    }

    public void setIssueTime(String issueTime) {
        this.issueTime = issueTime;
    }

    public String getIssuePlace() {
        return issuePlace;
    }

    public void setIssuePlace(String issuePlace) {
        this.issuePlace = issuePlace;
    }

    public String getIssuePlaceStr() {
        return issuePlaceStr;
    }

    public void setIssuePlaceStr(String issuePlaceStr) {
        this.issuePlaceStr = issuePlaceStr;
    }

    public String getVisaRemark() {
        return visaRemark;
    }

    public void setVisaRemark(String visaRemark) {
        this.visaRemark = visaRemark;
    }

    /**
     * All check-in and check-out related times in this class are raw strings. Ordering or
     * comparing them depends on the caller parsing them in a consistent format.
     */
    public String getCheckinTime() {
        return checkinTime;
    }

    public void setCheckinTime(String checkinTime) {
        this.checkinTime = checkinTime;
    }

    public String getCheckoutTime() {
        return checkoutTime;
    }

    public void setCheckoutTime(String checkoutTime) {
        this.checkoutTime = checkoutTime;
    }

    public String getPreCheckoutTime() {
        return preCheckoutTime;
    }

    public void setPreCheckoutTime(String preCheckoutTime) {
        this.preCheckoutTime = preCheckoutTime;
    }

    public String getCheckSendTime() {
        return checkSendTime;
    }

    public void setCheckSendTime(String checkSendTime) {
        this.checkSendTime = checkSendTime;
    }

    /**
     * Not computed from checkSendTime here; whatever string the caller sets is what gets
     * parcelled.
     */
    public String getCheckSendTimeDiff() {
        return checkSendTimeDiff;
    }

    public void setCheckSendTimeDiff(String checkSendTimeDiff) {
        this.checkSendTimeDiff = checkSendTimeDiff;
    }

    public String getCheckSendStatusStr() {
        return checkSendStatusStr;
    }

    public void setCheckSendStatusStr(String checkSendStatusStr) {
        this.checkSendStatusStr = checkSendStatusStr;
    }

    public String getRoomCode() {
        return roomCode;
    }

    public void setRoomCode(String roomCode) {
        this.roomCode = roomCode;
    }

    /**
     * The boxed status code travels with a presence flag, while statusStr is a separate string
     * that must be set on its own.
     */
    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getStatusStr() {
        return statusStr;
    }

    public void setStatusStr(String statusStr) {
        this.statusStr = statusStr;
    }

    public String getStayType() {
        return stayType;
    }

    public void setStayType(String stayType) {
        this.stayType = stayType;
    }

    public String getStayAddress() {
        return stayAddress;
    }

    public void setStayAddress(String stayAddress) {
        this.stayAddress = stayAddress;
    }

    public String getLiveDetail() {
        return liveDetail;
    }

    public void setLiveDetail(String liveDetail) {
        this.liveDetail = liveDetail;
    }

    public String getDistrictCode() {
        return districtCode;
    }

    public void setDistrictCode(String districtCode) {
        this.districtCode = districtCode;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getReceiveUnit() {
        return receiveUnit;
    }

    public void setReceiveUnit(String receiveUnit) {
        this.receiveUnit = receiveUnit;
    }

    public String getLinkmanPhone() {
        return linkmanPhone;
    }

    public void setLinkmanPhone(String linkmanPhone) {
        this.linkmanPhone = linkmanPhone;
    }

    public String getLinkmanName() {
        return linkmanName;
    }

    public void setLinkmanName(String linkmanName) {
        this.linkmanName = linkmanName;
    }

    public String getLinkmanRelation() {
        return linkmanRelation;
    }

    public void setLinkmanRelation(String linkmanRelation) {
        this.linkmanRelation = linkmanRelation;
    }

    public String getLandlordName() {
        return landlordName;
    }

    public void setLandlordName(String landlordName) {
        this.landlordName = landlordName;
    }

    public String getLandlordPhone() {
        return landlordPhone;
    }

    public void setLandlordPhone(String landlordPhone) {
        this.landlordPhone = landlordPhone;
    }

    public String getLandlordCertType() {
        return landlordCertType;
    }

    public void setLandlordCertType(String landlordCertType) {
        this.landlordCertType = landlordCertType;
    }

    public String getLandlordIdcard() {
        return landlordIdcard;
    }

    public void setLandlordIdcard(String landlordIdcard) {
        this.landlordIdcard = landlordIdcard;
    }

    public String getLandlordRelation() {
        return landlordRelation;
    }

    public void setLandlordRelation(String landlordRelation) {
        this.landlordRelation = landlordRelation;
    }

    public String getRecognizeImageUrl() {
        return recognizeImageUrl;
    }

    public void setRecognizeImageUrl(String recognizeImageUrl) {
        this.recognizeImageUrl = recognizeImageUrl;
    }

    public String getIdentifyImageUrl() {
        return identifyImageUrl;
    }

    public void setIdentifyImageUrl(String identifyImageUrl) {
        this.identifyImageUrl = identifyImageUrl;
    }

    public String getVisaImageUrl() {
        return visaImageUrl;
    }

    public void setVisaImageUrl(String visaImageUrl) {
        this.visaImageUrl = visaImageUrl;
    }

    public String getEntryImageUrl() {
        return entryImageUrl;
    }

    public void setEntryImageUrl(String entryImageUrl) {
        this.entryImageUrl = entryImageUrl;
    }

    /**
     * Hands back the stored list itself, not a copy. Changes the caller makes to it show up in
     * this bean and in any later writeToParcel.
     */
    public List<String> getOtherImageUrlList() {
        return otherImageUrlList;
    }

    /**
     * Stores the reference as passed. A null list is allowed and comes back as null after a parcel
     * round trip; an empty list comes back as an empty list.
     */
    public void setOtherImageUrlList(List<String> otherImageUrlList) {
        this.otherImageUrlList = otherImageUrlList;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * Boxed, so null and 0 stay distinct through parcelling. The presence flag is 0 for null and 1
     * followed by the long otherwise.
     */
    public Long getVersion() {
        return version;
    }

    public void setVersion(Long version) {
        this.version = version;
    }

    /**
     * Each of the verify, check, upload status and type codes pairs a boxed Integer with a
     * description string. Only the Integer goes behind a presence flag.
     */
    public Integer getVerifyStatus() {
        return verifyStatus;
    }

    public void setVerifyStatus(Integer verifyStatus) {
        this.verifyStatus = verifyStatus;
    }

    public String getVerifyStatusStr() {
        return verifyStatusStr;
    }

    public void setVerifyStatusStr(String verifyStatusStr) {
        this.verifyStatusStr = verifyStatusStr;
    }

    public Integer getCheckStatus() {
        return checkStatus;
    }

    public void setCheckStatus(Integer checkStatus) {
        this.checkStatus = checkStatus;
    }

    public String getCheckStatusStr() {
        return checkStatusStr;
    }

    public void setCheckStatusStr(String checkStatusStr) {
        this.checkStatusStr = checkStatusStr;
    }

    public Integer getUploadStatus() {
        return uploadStatus;
    }

    public void setUploadStatus(Integer uploadStatus) {
        this.uploadStatus = uploadStatus;
    }

    public String getUploadStatusStr() {
        return uploadStatusStr;
    }

    public void setUploadStatusStr(String uploadStatusStr) {
        this.uploadStatusStr = uploadStatusStr;
    }

    public Integer getUploadType() {
        return uploadType;
    }

    public void setUploadType(Integer uploadType) {
        this.uploadType = uploadType;
    }

    public String getUploadTypeStr() {
        return uploadTypeStr;
    }

    public void setUploadTypeStr(String uploadTypeStr) {
        this.uploadTypeStr = uploadTypeStr;
    }

    /**
     * Has no description counterpart. In the parcel its flag sits directly before entryRecordTag's
     * flag, with no string between them.
     */
    public Integer getBillCheckTag() {
        return billCheckTag;
    }

    public void setBillCheckTag(Integer billCheckTag) {
        this.billCheckTag = billCheckTag;
    }

    public Integer getEntryRecordTag() {
        return entryRecordTag;
    }

    public void setEntryRecordTag(Integer entryRecordTag) {
        this.entryRecordTag = entryRecordTag;
    }

    public String getEntryRecordTagStr() {
        return entryRecordTagStr;
    }

    public void setEntryRecordTagStr(String entryRecordTagStr) {
        this.entryRecordTagStr = entryRecordTagStr;
    }

    public String getEntryRecordInfo() {
        return entryRecordInfo;
    }

    public void setEntryRecordInfo(String entryRecordInfo) {
        this.entryRecordInfo = entryRecordInfo;
    }

    /**
     * Parcelled next to warningTag as two consecutive flag-plus-int groups.
     */
    public Integer getDiffRecheck() {
        return diffRecheck;
    }

    public void setDiffRecheck(Integer diffRecheck) {
        this.diffRecheck = diffRecheck;
    }

    public Integer getWarningTag() {
        return warningTag;
    }

    public void setWarningTag(Integer warningTag) {
        this.warningTag = warningTag;
    }

    public String getReportingTime() {
        return reportingTime;
    }

    public void setReportingTime(String reportingTime) {
        this.reportingTime = reportingTime;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public void setErrorInfo(String errorInfo) {
        this.errorInfo = errorInfo;
    }

    /**
     * Returns the raw creation string. Its parcel slot is in the middle of the record, not at the
     * end.
     */
    public String getGmtCreate() {
        return gmtCreate;
    }

    public void setGmtCreate(String gmtCreate) {
        this.gmtCreate = gmtCreate;
    }

    /**
     * Rebuilds a bean by reading fields in exactly the order writeToParcel wrote them. Nothing in
     * the data marks field boundaries, so a single reordered, added or removed read misaligns
     * every later field. That yields wrong values or a read failure instead of an error naming the
     * field.
     */
    protected ForeignerBean(Parcel in) {
        // A 0 flag means the writer had null, so no long follows and none is read. Any non-zero
        // flag is taken as present, after which exactly one long is consumed.
        if (in.readByte() == 0) {
            userId = null;
        } else {
            userId = in.readLong();
        }
        if (in.readByte() == 0) {
            id = null;
        } else {
            id = in.readLong();
        }
        // readString returns null where writeString was given null, so string fields need no
        // separate flag.
        serialNum = in.readString();
        dataUUID = in.readString();
        if (in.readByte() == 0) {
            dataType = null;
        } else {
            // An int, not a long, follows this flag. Reading the wrong width here would shift all
            // the data after it.
            dataType = in.readInt();
        }
        dataTypeStr = in.readString();
        source = in.readString();
        partnerCode = in.readString();
        partnerName = in.readString();
        if (in.readByte() == 0) {
            partnerType = null;
        } else {
            partnerType = in.readInt();
        }
        partnerTypeStr = in.readString();
        partnerLinkmanName = in.readString();
        partnerLinkmanPhone = in.readString();
        policeId = in.readString();
        policeName = in.readString();
        realName = in.readString();
        englishName = in.readString();
        lastName = in.readString();
        certificateType = in.readString();
        certificateTypeStr = in.readString();
        certificateCode = in.readString();
        validityTime = in.readString();
        // Example: age 30 was written as flag 1 and then int 30, so this reads 1, takes the else
        // branch, and reads 30. A null age was written as flag 0 alone, so this sets null and the
        // next read is sex.
        if (in.readByte() == 0) {
            age = null;
        } else {
            age = in.readInt();
        }
        sex = in.readString();
        birthString = in.readString();
        nationality = in.readString();
        nationalityStr = in.readString();
        visaType = in.readString();
        visaTypeStr = in.readString();
        visaNo = in.readString();
        visaValidityTime = in.readString();
        stayTime = in.readString();
        stayTimeUntil = in.readString();
        entryTime = in.readString();
        entryPort = in.readString();
        entryPortStr = in.readString();
        issueTime = in.readString();
        issuePlace = in.readString();
        issuePlaceStr = in.readString();
        visaRemark = in.readString();
        checkinTime = in.readString();
        checkoutTime = in.readString();
        preCheckoutTime = in.readString();
        checkSendTime = in.readString();
        // Read here to match the write position right after checkSendTime, not the declaration
        // order.
        gmtCreate = in.readString();
        checkSendTimeDiff = in.readString();
        checkSendStatusStr = in.readString();
        roomCode = in.readString();
        if (in.readByte() == 0) {
            status = null;
        } else {
            status = in.readInt();
        }
        statusStr = in.readString();
        stayType = in.readString();
        stayAddress = in.readString();
        liveDetail = in.readString();
        districtCode = in.readString();
        phone = in.readString();
        receiveUnit = in.readString();
        linkmanPhone = in.readString();
        linkmanName = in.readString();
        linkmanRelation = in.readString();
        landlordName = in.readString();
        landlordPhone = in.readString();
        landlordCertType = in.readString();
        landlordIdcard = in.readString();
        landlordRelation = in.readString();
        recognizeImageUrl = in.readString();
        identifyImageUrl = in.readString();
        visaImageUrl = in.readString();
        entryImageUrl = in.readString();
        // Reads the list written by writeStringList into a new ArrayList, or returns null when the
        // writer's list was null.
        otherImageUrlList = in.createStringArrayList();
        remark = in.readString();
        // From here on, boxed fields and their description strings alternate. The read sequence
        // must track the write sequence group by group.
        if (in.readByte() == 0) {
            version = null;
        } else {
            version = in.readLong();
        }
        if (in.readByte() == 0) {
            verifyStatus = null;
        } else {
            verifyStatus = in.readInt();
        }
        verifyStatusStr = in.readString();
        if (in.readByte() == 0) {
            checkStatus = null;
        } else {
            checkStatus = in.readInt();
        }
        checkStatusStr = in.readString();
        if (in.readByte() == 0) {
            uploadStatus = null;
        } else {
            uploadStatus = in.readInt();
        }
        uploadStatusStr = in.readString();
        if (in.readByte() == 0) {
            uploadType = null;
        } else {
            uploadType = in.readInt();
        }
        uploadTypeStr = in.readString();
        // Two flag groups in a row, billCheckTag then entryRecordTag, with no string between them.
        if (in.readByte() == 0) {
            billCheckTag = null;
        } else {
            billCheckTag = in.readInt();
        }
        if (in.readByte() == 0) {
            entryRecordTag = null;
        } else {
            entryRecordTag = in.readInt();
        }
        entryRecordTagStr = in.readString();
        entryRecordInfo = in.readString();
        // diffRecheck and warningTag are also two consecutive flag groups, each followed by an int
        // when present.
        if (in.readByte() == 0) {
            diffRecheck = null;
        } else {
            diffRecheck = in.readInt();
        }
        if (in.readByte() == 0) {
            warningTag = null;
        } else {
            warningTag = in.readInt();
        }
        // The last two reads. Any new field should be appended after these and after the matching
        // writes, so that older field positions stay the same.
        reportingTime = in.readString();
        errorInfo = in.readString();
    }

    /**
     * Returns 0 because the bean writes only bytes, numbers, strings and a string list, and no
     * file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes every field in one fixed order that the Parcel constructor mirrors read for read. The
     * flags argument does not change what is written.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Example: userId 42 writes byte 1 and then long 42, and a null userId writes byte 0
        // alone. The reader uses that byte to decide whether a long follows.
        if (userId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(userId);
        }
        if (id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(id);
        }
        // writeString accepts null, so string fields go straight through without a presence flag.
        dest.writeString(serialNum);
        dest.writeString(dataUUID);
        if (dataType == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(dataType);
        }
        dest.writeString(dataTypeStr);
        dest.writeString(source);
        dest.writeString(partnerCode);
        dest.writeString(partnerName);
        if (partnerType == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(partnerType);
        }
        dest.writeString(partnerTypeStr);
        dest.writeString(partnerLinkmanName);
        dest.writeString(partnerLinkmanPhone);
        dest.writeString(policeId);
        dest.writeString(policeName);
        dest.writeString(realName);
        dest.writeString(englishName);
        dest.writeString(lastName);
        dest.writeString(certificateType);
        dest.writeString(certificateTypeStr);
        dest.writeString(certificateCode);
        dest.writeString(validityTime);
        // Same pattern for Integer fields: byte 0 alone for null, or byte 1 and then writeInt.
        if (age == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(age);
        }
        dest.writeString(sex);
        dest.writeString(birthString);
        dest.writeString(nationality);
        dest.writeString(nationalityStr);
        dest.writeString(visaType);
        dest.writeString(visaTypeStr);
        dest.writeString(visaNo);
        dest.writeString(visaValidityTime);
        dest.writeString(stayTime);
        dest.writeString(stayTimeUntil);
        dest.writeString(entryTime);
        dest.writeString(entryPort);
        dest.writeString(entryPortStr);
        dest.writeString(issueTime);
        dest.writeString(issuePlace);
        dest.writeString(issuePlaceStr);
        dest.writeString(visaRemark);
        dest.writeString(checkinTime);
        dest.writeString(checkoutTime);
        dest.writeString(preCheckoutTime);
        dest.writeString(checkSendTime);
        // Written out of declaration order, right after checkSendTime. The Parcel constructor
        // reads it at the same spot, and the two positions must change together.
        dest.writeString(gmtCreate);
        dest.writeString(checkSendTimeDiff);
        dest.writeString(checkSendStatusStr);
        dest.writeString(roomCode);
        if (status == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(status);
        }
        dest.writeString(statusStr);
        dest.writeString(stayType);
        dest.writeString(stayAddress);
        dest.writeString(liveDetail);
        dest.writeString(districtCode);
        dest.writeString(phone);
        dest.writeString(receiveUnit);
        dest.writeString(linkmanPhone);
        dest.writeString(linkmanName);
        dest.writeString(linkmanRelation);
        dest.writeString(landlordName);
        dest.writeString(landlordPhone);
        dest.writeString(landlordCertType);
        dest.writeString(landlordIdcard);
        dest.writeString(landlordRelation);
        dest.writeString(recognizeImageUrl);
        dest.writeString(identifyImageUrl);
        dest.writeString(visaImageUrl);
        dest.writeString(entryImageUrl);
        // writeStringList records the element count before the strings and marks a null list
        // distinctly, which createStringArrayList uses on the read side.
        dest.writeStringList(otherImageUrlList);
        dest.writeString(remark);
        // version is the only Long after the two at the start, so it uses writeLong where the
        // status fields that follow use writeInt.
        if (version == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(version);
        }
        if (verifyStatus == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(verifyStatus);
        }
        dest.writeString(verifyStatusStr);
        if (checkStatus == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(checkStatus);
        }
        dest.writeString(checkStatusStr);
        if (uploadStatus == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(uploadStatus);
        }
        dest.writeString(uploadStatusStr);
        if (uploadType == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(uploadType);
        }
        dest.writeString(uploadTypeStr);
        // billCheckTag and entryRecordTag are written back to back, matching the two consecutive
        // flag reads in the constructor.
        if (billCheckTag == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(billCheckTag);
        }
        if (entryRecordTag == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(entryRecordTag);
        }
        dest.writeString(entryRecordTagStr);
        dest.writeString(entryRecordInfo);
        if (diffRecheck == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(diffRecheck);
        }
        if (warningTag == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(warningTag);
        }
        // Final writes. A new field must be added here and at the end of the Parcel constructor in
        // the same relative position.
        dest.writeString(reportingTime);
        dest.writeString(errorInfo);
    }

    /**
     * The static Creator that Android's Parcelable protocol looks up to rebuild instances. It is
     * the public way to get a bean from a Parcel, since both constructors are protected.
     */
    public static final Creator<ForeignerBean> CREATOR = new Creator<ForeignerBean>() {
        @Override
        public ForeignerBean createFromParcel(Parcel in) {
            // Delegates to the Parcel constructor, which consumes exactly the data one
            // writeToParcel call produced.
            return new ForeignerBean(in);
        }

        @Override
        public ForeignerBean[] newArray(int size) {
            // Allocates an array of the requested size with every slot null; the caller fills the
            // entries.
            return new ForeignerBean[size];
        }
    };


}
