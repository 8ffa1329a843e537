/*
 * Edits an existing house record. onCreate reads the edit id from the intent and asks the
 * presenter for its detail. setNoVerifiedRoomBean then fills the form, the selected-region lists
 * and the three image lists from that detail, and keeps the detail in roomBean. submitRoomAudit
 * depends on roomBean: it sets the id and modify time on the request, records a location string,
 * and sends an update. updateNoVerifyedRoomBean then broadcasts roomBean within this package and
 * closes the screen.
 */
package com.garlarel.pms.houseedit;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.luck.picture.lib.entity.LocalMedia;
import com.syvonex.sdk.remote.netroom.region.RegionBean;
import com.syvonex.sdk.remote.netroom.region.RegionManagerBean;
import com.syvonex.sdk.remote.netroom.roomedit.NoVerifiedRoomBean;
import com.syvonex.sdk.remote.netroom.roomedit.RoomAuditRequest;
import com.garlarel.pms.R;
import com.garlarel.pms.utils.ThemeUtil;

import java.util.List;

/**
 * @Description: 房屋标注信息修改
 */
public class HouseEditActivity extends BaseHouseEditActivity {

    private static final String TAG = "HouseEditActivity";
    /**
     * Intent extra key; HouseAddLikeActivity.open uses it too.
     */
    public static final String KEY_ACTION_TYPE_EDIT_ID = "action_type_edit_id";
    /**
     * Starts as "" and is replaced in onCreate by the extra, which is null when no id was passed.
     */
    private String auditRoomId;
    private NoVerifiedRoomBean roomBean;

    public static void open(Context context, String editId) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, HouseEditActivity.class);
        if (!TextUtils.isEmpty(editId)) {
            intent.putExtra(KEY_ACTION_TYPE_EDIT_ID, editId);
        }
        context.startActivity(intent);
    }


    public HouseEditActivity() {
        auditRoomId = "";
    }

    @Override
    public void onInitTitleBar() {
        setToolbarTitle(R.string.house_edit_title_tip1);
        setToolbarBackground(ThemeUtil.getColorPrimary());
        setLeftIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                exitConfirm();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getStringExtra yields null when the extra is absent. isEmpty covers both null and "", so
        // no query is made in either case.
        auditRoomId = getIntent().getStringExtra(KEY_ACTION_TYPE_EDIT_ID);
        if (!TextUtils.isEmpty(auditRoomId)) {
            presenter.queryRoomAuditDetail(auditRoomId);
        }
    }

    @Override
    protected void submitRoomAudit(RoomAuditRequest request) {
        // Needs roomBean from setNoVerifiedRoomBean. It is null if no detail was loaded, and
        // nothing is submitted then.
        if (roomBean == null) {
            return;
        }
        request.setId(auditRoomId);
        // Sends the loaded detail's modify time along with the update.
        request.setGmtModify(roomBean.getGmtModify());
        // Builds the plot name followed by each non-empty part with its suffix. For example, plot
        // "A", build "3", unit "", floor "5" and room "501" give "A3幢5层501室".
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append(request.getPlotName());
        if (!TextUtils.isEmpty(request.getBuild())) {
            stringBuffer.append(request.getBuild() + "幢");
        }
        if (!TextUtils.isEmpty(request.getUnit())) {
            stringBuffer.append(request.getUnit() + "单元");
        }
        if (!TextUtils.isEmpty(request.getFloor())) {
            stringBuffer.append(request.getFloor() + "层");
        }
        if (!TextUtils.isEmpty(request.getRoomCode())) {
            stringBuffer.append(request.getRoomCode() + "室");
        }
        // The location is stored on roomBean, not on the request, so it travels with the broadcast
        // in updateNoVerifyedRoomBean.
        roomBean.setLocation(stringBuffer.toString());
        presenter.updateRoomAudit(request);
    }

    @Override
    public void setNoVerifiedRoomBean(NoVerifiedRoomBean detail) {
        roomBean = detail;
        // detail is dereferenced without a check, so it must be non-null.
        houseAreaDetil.setText(detail.getAddress());
        houseEstateName.setText(detail.getPlotName());
        houseBuild.setText(detail.getBuild());
        houseUnit.setText(detail.getUnit());
        houseFloor.setText(detail.getFloor());
        houseRoomNO.setText(detail.getRoomCode());

        String areastr = initSelectedRegions(detail);
        if (!TextUtils.isEmpty(areastr)) {
            houseArea.setText(areastr);
        }
        String ossstr = initSelectedRegionsManager(detail);
        if (!TextUtils.isEmpty(ossstr)) {
            houseManager.setText(ossstr);
        }
        // isSameOne sets this switch and also decides below whether lease contracts are loaded.
        if (detail.isSameOne()) {
            houseManagerOwnerSwitch.setChecked(true);
        } else {
            houseManagerOwnerSwitch.setChecked(false);
        }
        // For OWNER_TYPE_2, the name and id fields show the unit name and unit code. Otherwise
        // they show the person's name and id card number, and the id type is filled in as both
        // text and houseOwnerIdTypeCode.
        if (RoomAuditRequest.OWNER_TYPE_2.equals(detail.getOwnerType())) {
            houseOwnerSwitch.setChecked(true);
            houseOwnerName.setText(detail.getOwnerUnitName());
            houseOwnerId.setText(detail.getOwnerUnitCode());
        } else {
            houseOwnerSwitch.setChecked(false);
            houseOwnerName.setText(detail.getOwnerName());
            houseOwnerId.setText(detail.getOwnerIdCardCode());
            houseOwnerIdType.setText(detail.getOwnerIdCardTypeStr());
            houseOwnerIdTypeCode = detail.getOwnerIdCardType();
        }
        //房产证
        List<String> list = detail.getCertifyImageUrlList();
        // Each URL becomes a LocalMedia whose path is that URL, and the map links the media back
        // to its URL. Items are appended to whatever the list already holds before the adapter is
        // refreshed.
        if (list != null) {
            for (String string : list) {
                LocalMedia media = new LocalMedia();
                media.setPath(string);
                ownershipMap.put(media, string);
                ownershipList.add(media);
            }
            ownershipAdpt.setList(ownershipList);
            ownershipAdpt.notifyDataSetChanged();
        }
        //户型图
        list = detail.getHouseTypeImageUrlList();
        if (list != null) {
            for (String string : list) {
                LocalMedia media = new LocalMedia();
                media.setPath(string);
                houseImageMap.put(media, string);
                houseImageList.add(media);
            }
            houseImageAdpt.setList(houseImageList);
            houseImageAdpt.notifyDataSetChanged();
        }
        //租赁合同
        if (!detail.isSameOne()) {
            list = detail.getLeaseContractImageUrlList();
            if (list != null) {
                for (String string : list) {
                    LocalMedia media = new LocalMedia();
                    media.setPath(string);
                    houseContractMap.put(media, string);
                    houseContractList.add(media);
                }
                houseContractAdpt.setList(houseContractList);
                houseContractAdpt.notifyDataSetChanged();
            }
        }

    }

    @Override
    public void updateNoVerifyedRoomBean() {
        // setPackage limits delivery to receivers in this app. The broadcast carries the reload
        // key and roomBean, including the location set in submitRoomAudit, under "detail".
        Intent intent = new Intent("com.garlarel.pms.Action_Event");
        intent.putExtra("com.garlarel.pms.Action_EXTRA", "reload_no_verify_house");
        intent.putExtra("detail", roomBean);
        intent.setPackage(getPackageName());
        sendBroadcast(intent);
        // The screen closes only after the broadcast has been sent.
        finish();
    }

    /**
     * ADDRESSID 住址编号省、市、街道、门牌号
     */
    private String initSelectedRegions(NoVerifiedRoomBean bean) {
        // Assumes getAreaCode is non-null. Province, city and area take the first 2, 4 and 6
        // characters as their values, and the street takes the whole code. For example,
        // "123456789" with all names set adds values "12", "1234", "123456" and "123456789".
        String str = bean.getAreaCode();
        StringBuilder stringBuilder = new StringBuilder();
        if (!TextUtils.isEmpty(bean.getProvince()) && str.length() > 1) {
            stringBuilder.append(bean.getProvince());
            RegionBean regionBean = new RegionBean();
            regionBean.setText(bean.getProvince());
            regionBean.setValue(str.substring(0, 2));
            selectedRegions.add(regionBean);
        }
        if (!TextUtils.isEmpty(bean.getCity()) && str.length() > 3) {
            stringBuilder.append(bean.getCity());
            RegionBean regionBean = new RegionBean();
            regionBean.setText(bean.getCity());
            regionBean.setValue(str.substring(0, 4));
            selectedRegions.add(regionBean);
        }
        if (!TextUtils.isEmpty(bean.getArea()) && str.length() > 5) {
            stringBuilder.append(bean.getArea());
            RegionBean regionBean = new RegionBean();
            regionBean.setText(bean.getArea());
            regionBean.setValue(str.substring(0, 6));
            selectedRegions.add(regionBean);
        }
        if (!TextUtils.isEmpty(bean.getStreet()) && str.length() > 8) {
            stringBuilder.append(bean.getStreet());
            RegionBean regionBean = new RegionBean();
            regionBean.setText(bean.getStreet());
            regionBean.setValue(str);
            selectedRegions.add(regionBean);
        }
        // substring(0, length) returns the whole text. A result of one character or none gives
        // null, and the caller then leaves houseArea unchanged.
        if (stringBuilder.length() > 1) {
            return stringBuilder.substring(0, stringBuilder.length());
        } else {
            return null;
        }

    }

    /**
     * POLICEID  接警所编号
     */
    private String initSelectedRegionsManager(NoVerifiedRoomBean bean) {
        // mPoliceId is assigned before the empty check, so it is set even when the id is empty or
        // null.
        String str = bean.getPoliceId();
        mPoliceId = str;
        StringBuilder stringBuilder = new StringBuilder();
        // An empty or null id returns "" and adds no entries.
        if (TextUtils.isEmpty(str)) {
            return "";
        }
        // The province entry is added for any id of two or more characters; its name is set only
        // when getGaStName is non-empty.
        if (str.length() > 1) {
            RegionManagerBean regionManagerBean = new RegionManagerBean();
            if (!TextUtils.isEmpty(bean.getGaStName())) {
                regionManagerBean.setProvince(bean.getGaStName());
            }
            regionManagerBean.setProvinceid(str.substring(0, 2));
            houseManagerSelectedRegions.add(regionManagerBean);
        }
        // The city and area entries need the address city or area to be non-empty and the id to be
        // long enough, and they carry the getGaSjName and getGaFjName names.
        if (!TextUtils.isEmpty(bean.getCity()) && str.length() > 3) {
            RegionManagerBean regionManagerBean = new RegionManagerBean();
            regionManagerBean.setCity(bean.getGaSjName());
            regionManagerBean.setCityid(str.substring(0, 4));
            houseManagerSelectedRegions.add(regionManagerBean);
        }
        if (!TextUtils.isEmpty(bean.getArea()) && str.length() > 5) {
            RegionManagerBean regionManagerBean = new RegionManagerBean();
            regionManagerBean.setArea(bean.getGaFjName());
            regionManagerBean.setAreaid(str.substring(0, 6));
            houseManagerSelectedRegions.add(regionManagerBean);
        }
        // This branch uses >= 8, unlike the > 8 street test above. Only the police name goes into
        // the returned text, so houseManager shows just that name. For example, "12345678" gives
        // province "12", city "1234", area "123456" and police "12345678".
        if (!TextUtils.isEmpty(bean.getStreet()) && str.length() >= 8) {
            RegionManagerBean regionManagerBean = new RegionManagerBean();
            regionManagerBean.setPolice(bean.getPoliceName());
            stringBuilder.append(regionManagerBean.getPolice());
            regionManagerBean.setPoliceid(str);
            houseManagerSelectedRegions.add(regionManagerBean);
        }
        // A police name shorter than two characters gives null, and the caller then leaves
        // houseManager unchanged.
        if (stringBuilder.length() > 1) {
            return stringBuilder.substring(0, stringBuilder.length());
        } else {
            return null;
        }
    }

}
