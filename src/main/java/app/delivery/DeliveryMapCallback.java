/*
 * Handles values sent to a delivery map fragment, with the kind fixed at construction deciding how
 * the value is read. Kind 0 takes a waypoint number and passes a DeliveryMarkerCallback to the
 * map. Kind 1 passes a MyLocationFetcher to the map. Any other kind treats the value as a URL and
 * opens it with a view intent. Map work runs only while the fragment is added and its map fragment
 * exists; otherwise nothing happens. Each path returns Unit.
 */
package app.delivery;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.google.android.gms.maps.SupportMapFragment;

import hk.zenrotec.gogodriver.order.delivery.DeliveryOrderMapFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DeliveryMapCallback implements Function1 {

    public final int kind;
    public final DeliveryOrderMapFragment fragment;

    public DeliveryMapCallback(DeliveryOrderMapFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object value) {
        switch (kind) {

            case 0: {
                Integer waypoint = (Integer) value;
                // Only a waypoint of exactly 1 sets the flag. Null or any other number, such as 0
                // or 2, leaves it false.
                boolean isReturnFlow = false;

                if (waypoint != null) {
                    int waypointValue = waypoint;
                    if(waypointValue == 1) isReturnFlow = true;
                }

                DeliveryOrderMapFragment fragment = this.fragment;
                if (fragment.isAdded()) {
                    SupportMapFragment mapFragment = fragment.mapFragment;

                    if (mapFragment != null) {
                        // getMapAsync hands the map to the callback later, not inside this call.
                        mapFragment.getMapAsync(new DeliveryMarkerCallback(isReturnFlow, fragment));
                    }
                }
                return Unit.INSTANCE;
            }

            case 1: {
                Boolean state = (Boolean) value;

                DeliveryOrderMapFragment fragment = this.fragment;
                if (fragment.isAdded()) {
                    SupportMapFragment mapFragment = fragment.mapFragment;
                    if (mapFragment != null) {
                        mapFragment.getMapAsync(new MyLocationFetcher(fragment));
                    }
                }
                return Unit.INSTANCE;
            }
        }
        String url = (String)value;

        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
        // getActivity() is null once the fragment is detached. In that case the URL is dropped and
        // no activity starts.
        Context context = this.fragment.getActivity();
        if (context != null) {
            context.startActivity(intent);
            return Unit.INSTANCE;
        } else {
            return Unit.INSTANCE;
            }
        }
    }
