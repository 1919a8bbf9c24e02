// Stand-in for the ESC/POS Bluetooth printer library (not served): the connection to a printer over the
// device's RFCOMM (serial port profile) socket.
package com.dantsu.escposprinter.connection.bluetooth;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;

import java.io.IOException;
import java.io.OutputStream;
import java.util.UUID;

public final class BluetoothConnection {
    private static final UUID SERIAL_PORT = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");
    private final BluetoothDevice device;
    private BluetoothSocket socket;
    private OutputStream stream;

    public BluetoothConnection(BluetoothDevice device) {
        this.device = device;
    }

    /** Connects; the printer writes through it afterwards. */
    @SuppressLint("MissingPermission")
    public BluetoothConnection connect() throws IOException {
        socket = device.createRfcommSocketToServiceRecord(SERIAL_PORT);
        socket.connect();
        stream = socket.getOutputStream();
        return this;
    }

    public void write(byte[] bytes) throws IOException {
        stream.write(bytes);
        stream.flush();
    }

    public void disconnect() throws IOException {
        socket.close();
    }
}
