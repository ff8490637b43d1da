/*
 * A developer screen that shows the router's tables from Warehouse and exports them. It builds two
 * texts for two text views: current routes as key followed by RouteMeta JSON, and former routes as
 * RouteMeta JSON followed by the key. Both texts are built once in onCreate, so pressing init does
 * not refresh them. The generate button writes a tab-separated file with one row per former route,
 * joined to the current route that has the same key.
 */
package com.miratia.client.devmode.api;

import android.os.Bundle;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.miratia.client.bundleskip.throuter.core.Warehouse;
import com.miratia.client.bundleskip.throuter.launcher.ThRouter;
import com.miratia.client.router.model.RouteMeta;
import com.miratia.client.thbase.api.MiratiaBaseActivity;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thutils.api.FileUtils;
import com.miratia.client.thutils.api.GsonUtils;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Map;

public class ThRouterActivity extends MiratiaBaseActivity
{
    @BindView(com.miratia.client.R.id.BaseQuickAdapter_dragging_support)
    MiratiaTextView  activityRoutes;
    @BindView(com.miratia.client.R.id.tabMode)
    MiratiaTextView  formerRoutes;

    /**
     * The folder name is handed to FileUtils.createExternalStorageFile, and the export file is
     * created inside that folder.
     */
    private final static String ROUTE_FILE_DIR = "route_file_dir";
    private final static String ROUTE_FILE = "route_file.txt";

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_throuter);
        // Binding has to come before the setText calls below, because it is what fills
        // activityRoutes and formerRoutes.
        ButterKnife.bind(this);
        activityRoutes.setText(showActivityRoutes());
        formerRoutes.setText(showFormerRoutes());
    }

    @OnClick(R.id.init)
    public void onInitClicked()
    {
        // Only re-initialises the router; the text views keep the text that onCreate built.
        ThRouter.init();
    }

    @OnClick(R.id.generate)
    public void onGenerateClicked()
    {
        generateRouteFiles();
    }

    /**
     * Builds one line per route in the form "key -> json" followed by a newline. An empty map
     * gives an empty string.
     */
    private String showActivityRoutes()
    {
        final StringBuilder activityStringBuilder = new StringBuilder();
        Map<String, RouteMeta> activityRouteMap = Warehouse.getRoutes();
        for (Map.Entry<String, RouteMeta> entry : activityRouteMap.entrySet())
        {
            activityStringBuilder.append(entry.getKey())
                                 .append(" -> ")
                                 .append(GsonUtils.toJson(entry.getValue()))
                                 .append("\n");
        }
        return activityStringBuilder.toString();
    }

    /**
     * The key is a RouteMeta and the value a String, and both are passed through GsonUtils.toJson
     * before being joined with " -> ".
     */
    private String showFormerRoutes()
    {
        final StringBuilder formerStringBuilder = new StringBuilder();
        Map<RouteMeta, String> formerRoutesMap = Warehouse.getFormerRoutes();
        for (Map.Entry<RouteMeta, String> entry : formerRoutesMap.entrySet())
        {
            formerStringBuilder.append(GsonUtils.toJson(entry.getKey()))
                               .append(" -> ")
                               .append(GsonUtils.toJson(entry.getValue()))
                               .append("\n");
        }
        return formerStringBuilder.toString();
    }

    /**
     * Writes a header of seven tab-separated columns, then one row per former route, with CRLF
     * line ends. On an IOException it prints the stack trace, deletes the partial file and shows a
     * toast.
     */
    private void generateRouteFiles()
    {
        final File file = FileUtils.createExternalStorageFile(ROUTE_FILE_DIR);
        try
        {
            File writeFile = new File(file, ROUTE_FILE);
            // The writer below opens in append mode, so deleting first is what keeps an export
            // from being added onto the previous one.
            if (writeFile.exists())
            {
                writeFile.delete();
            }

            FileWriter fileWriter = new FileWriter(writeFile, true);
            // The same builder holds the header and is then handed to getRouteFileSingleLine,
            // which reuses it for every row.
            final StringBuilder builder = new StringBuilder();
            builder.append("former_bundle_id").append("\t")
                   .append("former_class").append("\t")
                   .append("route_key").append("\t")
                   .append("route_type").append("\t")
                   .append("current_bundle_id").append("\t")
                   .append("current_class").append("\t")
                   .append("route_parent").append("\r\n");
            fileWriter.write(builder.toString());
            Map<RouteMeta, String> formerRoutesMap = Warehouse.getFormerRoutes();
            for (Map.Entry<RouteMeta, String> entry : formerRoutesMap.entrySet())
            {
                String line = getRouteFileSingleLine(builder, entry.getKey(), entry.getValue());
                fileWriter.write(line);
            }

            fileWriter.flush();
            fileWriter.close();
        } catch (IOException e)
        {
            e.printStackTrace();
            // The same path is built again here so the partly written export is removed.
            new File(file, ROUTE_FILE).delete();
            Toast.makeText(this, "Route file export failed", Toast.LENGTH_SHORT).show();
        }
    }

    // Reuses the builder; the current route columns are only added when the key is registered.
    private String getRouteFileSingleLine(StringBuilder builder, RouteMeta key, String value)
    {
        // Clearing first drops the header or the previous row that is still in the shared builder.
        builder.delete(0, builder.length());
        Map<String, RouteMeta> routesMap = Warehouse.getRoutes();
        builder.append(key.getBundleID()).append("\t")
               .append(key.getClassName()).append("\t")
               .append(value).append("\t")
               .append(key.getRouteType()).append("\t");
        // Scans the current routes for a key equal to the former route's value and stops at the
        // first match. Either way the row has six tabs, which gives seven columns to match the
        // header. With no match, the four fields and their tabs are followed by "\t\t" and CRLF,
        // so the last three columns are empty.
        boolean found = false;
        for (Map.Entry<String, RouteMeta> entry : routesMap.entrySet())
        {
            if (value.equals(entry.getKey()))
            {
                builder.append(entry.getValue().getBundleID()).append("\t")
                       .append(entry.getValue().getClassName()).append("\t")
                       .append(entry.getValue().getRouteParent()).append("\r\n");
                found = true;
                break;
            }
        }
        if (!found)
        {
            builder.append("\t\t").append("\r\n");
        }
        return builder.toString();
    }
}
