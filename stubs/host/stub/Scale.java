// Stand-in for the body-composition scale (a Bluetooth LE device) under Robolectric: it advertises one
// reading to the LE scan callbacks that the app registered with the shadow Bluetooth adapter.
package stub;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;

import java.util.ArrayList;

public class Scale {

    /**
     * Advertises one reading: manufacturer-specific data (AD type 0xFF) with a 2-byte company id, then
     * eight big-endian unsigned 16-bit values: weight x10 (kg), impedance (ohm), body fat x10 (%),
     * water x10 (%), muscle x10 (%), bone x10 (kg), visceral fat level, basal metabolism (kcal).
     */
    public static void send(double weight, int impedance, double fat, double water, double muscle, double bone,
                            int visceral, int metabolism) {
        int[] values = {(int) Math.round(weight * 10), impedance, (int) Math.round(fat * 10), (int) Math.round(water * 10),
                (int) Math.round(muscle * 10), (int) Math.round(bone * 10), visceral, metabolism};
        byte[] record = new byte[62];
        record[0] = 2;             // flags
        record[1] = 0x01;
        record[2] = 0x06;
        record[3] = 19;            // manufacturer-specific data: type, company id, 16 bytes of values
        record[4] = (byte) 0xFF;
        record[5] = 0x34;
        record[6] = 0x12;
        for (int k = 0; k < 8; k++) {
            record[7 + 2 * k] = (byte) (values[k] >> 8);
            record[8 + 2 * k] = (byte) values[k];
        }
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        for (BluetoothAdapter.LeScanCallback callback : new ArrayList<>(shadowOf(adapter).getLeScanCallbacks())) {
            callback.onLeScan(adapter.getRemoteDevice("00:11:22:33:44:55"), -60, record);
        }
    }
}
