package com.talrenia.yubuild.activity.engineer.adapter;

import com.talrenia.yubuild.activity.party_service.adapter.ServiceRecordDetailMultiItem;

/**
 * One phase node of a service task: the same progress node as a service record's, filled from a
 * ProgressWorkResponse by a Gson round trip. itemType 0..4 is set from type by
 * ServiceRecordDetailPhaseMultiAdapter.
 */
public class ServiceRecordDetailPhaseMultiItem extends ServiceRecordDetailMultiItem {
}
