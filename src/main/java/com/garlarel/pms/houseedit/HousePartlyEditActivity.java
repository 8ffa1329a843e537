/*
 * Edits an already audited house record where only some fields may change. The room id arrives in
 * the intent built by open, and onCreate asks the presenter for that room's detail. The
 * presenter's callback, setNoVerifiedRoomBean, fills the inherited form fields, region selection
 * and image lists from it. initComponent locks the address, region and owner fields. On submit,
 * the loaded room's id and modify time are copied into the request, which goes to the presenter's
 * updateRoom; that call closes the page on success.
 */
package com.garlarel.pms.houseedit;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.luck.picture.lib.entity.LocalMedia;
import com.syvonex.sdk.remote.netroom.region.RegionBean;
import com.syvonex.sdk.remote.netroom.roomedit.NoVerifiedRoomBean;
import com.syvonex.sdk.remote.netroom.roomedit.RoomAuditRequest;
import com.garlarel.pms.R;
import com.garlarel.pms.utils.ThemeUtil;

import java.util.List;

/**
 * 房屋信息部分字段修改页面，
 */

public class HousePartlyEditActivity extends BaseHouseEditActivity {
    private static final String TAG = "HousePartlyEditActivity";
    /**
     * The intent extra key for the room id; open leaves it out when the id is empty.
     */
    public static final String KEY_ACTION_TYPE_EDIT_ID = "action_type_edit_id";
    /**
     * onCreate overwrites this, and it becomes null when the extra is absent.
     */
    private String auditRoomId = "";

    /**
     * The detail loaded last; only setNoVerifiedRoomBean sets it, and submit needs it.
     */
    private NoVerifiedRoomBean roomBean;

    public static void open(Context context, String id) {
        // A null context opens nothing.
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, HousePartlyEditActivity.class);
        if (!TextUtils.isEmpty(id)) {
            intent.putExtra(KEY_ACTION_TYPE_EDIT_ID, id);
        }
        context.startActivity(intent);
    }

    @Override
    public void onInitTitleBar() {
        setToolbarTitle(R.string.house_edit_partly_title_tip1);
        setToolbarBackground(ThemeUtil.getColorPrimary());
        setLeftIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The back arrow goes through exitConfirm instead of closing directly.
                exitConfirm();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //获取已审核数据的id
        this.auditRoomId = getIntent().getStringExtra(KEY_ACTION_TYPE_EDIT_ID);
        // Without an id no detail is requested, so roomBean stays null and every submit is
        // ignored.
        if (!TextUtils.isEmpty(auditRoomId)) {
            presenter.queryRoomDetail(auditRoomId);
        }
        // Fields are disabled whether or not the detail has arrived; setText still works on
        // disabled views.
        initComponent();
    }

    @Override
    public void updateNoVerifyedRoomBean() {

    }

    @Override
    public void setNoVerifiedRoomBean(NoVerifiedRoomBean bean) {
        this.roomBean = bean;

        houseManager.setText(bean.getPoliceName());
        houseAreaDetil.setText(bean.getAddress());
        houseEstateName.setText(bean.getPlotName());
        houseBuild.setText(bean.getBuild());
        houseUnit.setText(bean.getUnit());
        houseFloor.setText(bean.getFloor());
        houseRoomNO.setText(bean.getRoomCode());
        String text = initSelectedRegions(bean);
        if (!TextUtils.isEmpty(text)) {
            houseArea.setText(text);
        }
        // isSameOne sets the manager/owner switch and also decides below whether lease contract
        // images are loaded.
        if (bean.isSameOne()) {
            houseManagerOwnerSwitch.setChecked(true);
        } else {
            houseManagerOwnerSwitch.setChecked(false);
        }
        // Owner type 2 fills the owner fields from the unit name and unit code. Any other value
        // uses the person's name, ID card number and ID type text, and only this second branch
        // sets the ID type field.
        if (RoomAuditRequest.OWNER_TYPE_2.equals(bean.getOwnerType())) {
            houseOwnerSwitch.setChecked(true);
            houseOwnerName.setText(bean.getOwnerUnitName());
            houseOwnerId.setText(bean.getOwnerUnitCode());
        } else {
            houseOwnerSwitch.setChecked(false);
            houseOwnerName.setText(bean.getOwnerName());
            houseOwnerId.setText(bean.getOwnerIdCardCode());
            houseOwnerIdType.setText(bean.getOwnerIdCardTypeStr());
        }
        // Each URL becomes a LocalMedia whose path is the URL; it is mapped back to that URL and
        // appended to the inherited list. The lists are not cleared first, and a null URL list
        // leaves its adapter untouched.
        List<String> certifyImageUrlList = bean.getCertifyImageUrlList();
        if (certifyImageUrlList != null) {
            for (String url : certifyImageUrlList) {
                LocalMedia media = new LocalMedia();
                media.setPath(url);
                ownershipMap.put(media, url);
                ownershipList.add(media);
            }
            ownershipAdpt.setList(ownershipList);
            ownershipAdpt.notifyDataSetChanged();
        }

        List<String> houseTypeImageUrlList = bean.getHouseTypeImageUrlList();
        if (houseTypeImageUrlList != null) {
            for (String url : houseTypeImageUrlList) {
                LocalMedia media = new LocalMedia();
                media.setPath(url);
                houseImageMap.put(media, url);
                houseImageList.add(media);
            }
            houseImageAdpt.setList(houseImageList);
            houseImageAdpt.notifyDataSetChanged();
        }

        // Lease contract images are loaded only when the manager and the owner differ.
        if (!bean.isSameOne()) {
            List<String> leaseContractImageUrlList = bean.getLeaseContractImageUrlList();
            if (leaseContractImageUrlList != null) {
                for (String url : leaseContractImageUrlList) {
                    LocalMedia media = new LocalMedia();
                    media.setPath(url);
                    houseContractMap.put(media, url);
                    houseContractList.add(media);
                }
                houseContractAdpt.setList(houseContractList);
                houseContractAdpt.notifyDataSetChanged();
            }
        }

    }

    @Override
    protected void submitRoomAudit(RoomAuditRequest request) {
        // Uses roomBean, so nothing is submitted before the detail has loaded.
        if (roomBean == null) {
            return;
        }
        // The id comes from the intent and the modify time from the loaded detail; every other
        // request field comes from the caller.
        request.setId(auditRoomId);
        request.setGmtModify(roomBean.getGmtModify());
        presenter.updateRoom(request);
    }

    /**
     * 处理区域初始化的数据
     */
    private String initSelectedRegions(NoVerifiedRoomBean bean) {
        // Builds "province-city-district-street" display text and adds one RegionBean per level to
        // selectedRegions. Each level is checked on its own and needs a non-empty name plus an
        // area code long enough for its prefix. For example, with code "123456789" and all four
        // names set, the values are "12", "1234", "123456" and the full code. An 8-character code
        // skips the street.
        String areaCode = bean.getAreaCode();
        StringBuilder stringBuilder = new StringBuilder();
        //省
        if (!TextUtils.isEmpty(bean.getProvince()) && areaCode.length() > 1) {
            stringBuilder.append(bean.getProvince());
            stringBuilder.append("-");

            RegionBean regionBean = new RegionBean();
            regionBean.setText(bean.getProvince());
            regionBean.setValue(areaCode.substring(0, 2));
            selectedRegions.add(regionBean);
        }
        //市
        if (!TextUtils.isEmpty(bean.getCity()) && areaCode.length() > 3) {
            stringBuilder.append(bean.getCity());
            stringBuilder.append("-");

            RegionBean regionBean = new RegionBean();
            regionBean.setText(bean.getCity());
            regionBean.setValue(areaCode.substring(0, 4));
            selectedRegions.add(regionBean);
        }
        //区
        if (!TextUtils.isEmpty(bean.getArea()) && areaCode.length() > 5) {
            stringBuilder.append(bean.getArea());
            stringBuilder.append("-");

            RegionBean regionBean = new RegionBean();
            regionBean.setText(bean.getArea());
            regionBean.setValue(areaCode.substring(0, 6));
            selectedRegions.add(regionBean);
        }
        //街道
        if (!TextUtils.isEmpty(bean.getStreet()) && areaCode.length() > 8) {
            stringBuilder.append(bean.getStreet());
            stringBuilder.append("-");

            RegionBean regionBean = new RegionBean();
            regionBean.setText(bean.getStreet());
            regionBean.setValue(areaCode);
            selectedRegions.add(regionBean);
        }

        // Each append adds a non-empty name plus a dash, so a length above 1 means at least one
        // level was added. The trailing dash is cut, so "P-C-" becomes "P-C"; with no level, null
        // is returned.
        if (stringBuilder.length() > 1) {
            return stringBuilder.substring(0, stringBuilder.length() - 1);
        }
        return null;
    }

    private void initComponent() {
        // The address, region, both switches and the owner fields become read-only, while the
        // other inherited fields keep their default state.
        houseAreaDetil.setEnabled(false);
        houseEstateName.setEnabled(false);
        houseBuild.setEnabled(false);
        houseUnit.setEnabled(false);
        houseFloor.setEnabled(false);
        houseRoomNO.setEnabled(false);
        houseArea.setEnabled(false);
        houseManagerOwnerSwitch.setEnabled(false);
        houseOwnerSwitch.setEnabled(false);
        houseOwnerName.setEnabled(false);
        houseOwnerId.setEnabled(false);
        houseOwnerIdType.setEnabled(false);
    }
}
