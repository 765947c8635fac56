#!/usr/bin/env python3
"""Stand-in for the delivery backend, which can't be had here (Python 3 standard library only).

Serves the endpoints the app calls, at the paths in ApiInventory, computing every answer
{"status", "message", "data"} from data.json for the fleet whose access token matches; any other
token is refused. Dates in data.json are given as days before today plus a time of day, so the
app's default range (the last 30 days) always holds them.

    python3 stubs/backend.py [port]     (default 8085, the port of the app's base_url setting)
"""
import datetime
import json
import os
import sys
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs

DATE_FORMAT = "%Y-%m-%d %H:%M:%S"
DATA_FILE = os.path.join(os.path.dirname(os.path.abspath(__file__)), "data.json")


def load_fleets():
    """The fleets of data.json, each record's date made absolute as "when"."""
    with open(DATA_FILE) as f:
        fleets = json.load(f)["fleets"]
    today = datetime.datetime.combine(datetime.date.today(), datetime.time())
    for fleet in fleets:
        for kind in ("shifts", "orders", "penalties"):
            for record in fleet[kind]:
                time = datetime.datetime.strptime(record["time"], "%H:%M:%S").time()
                day = today - datetime.timedelta(days=record["days_ago"])
                record["when"] = datetime.datetime.combine(day.date(), time)
    return fleets


def text(when):
    return when.strftime(DATE_FORMAT)


def summary(shifts, orders, penalties):
    planned = sum(s["planned_minutes"] for s in shifts)
    worked = sum(s["worked_minutes"] for s in shifts)
    return {
        "ideal_min": planned,
        "actual_min": worked,
        "efficiency": round(worked * 100.0 / planned, 2) if planned else 0,
        "completed_orders": len(orders),
        "cod_amount": round(sum(o["cod_amount"] for o in orders), 2),
        "pending_cod_amount": round(sum(o["cod_amount"] for o in orders if not o["deposited"]), 2),
        "is_late_login_count": sum(1 for s in shifts if s["late_login"]),
        "no_show_count": sum(1 for s in shifts if s["no_show"]),
        "total_penalty_charge": round(sum(p["amount"] for p in penalties), 2),
        "total_distance_travelled": sum(o["distance_m"] for o in orders),
    }


def orders_per_day(orders):
    days = {}
    for o in orders:
        day = text(datetime.datetime.combine(o["when"].date(), datetime.time()))
        days[day] = days.get(day, 0) + 1
    return [{"job_date": day, "count": count} for day, count in sorted(days.items())]


# path -> data computed from the fleet's shifts, orders and penalties inside the range
REPORTS = {
    "/get_driver_data": summary,
    "/get_driver_data_ideal_duty": lambda s, o, p: [
        {"start_datetime": text(x["when"]), "difference": x["planned_minutes"]} for x in s],
    "/get_driver_data_actual_duty": lambda s, o, p: [
        {"start_datetime": text(x["when"]), "difference": x["worked_minutes"]} for x in s],
    "/get_driver_completed_orders_data": lambda s, o, p: orders_per_day(o),
    "/get_driver_cod_amount_data": lambda s, o, p: [
        {"completed_datetime": text(x["when"]), "cod_amount": x["cod_amount"]} for x in o],
    "/get_driver_deposits": lambda s, o, p: [
        {"completed_datetime": text(x["when"]), "amount": x["cod_amount"]} for x in o if not x["deposited"]],
    "/get_driver_late_login_data": lambda s, o, p: [
        {"start_datetime": text(x["when"])} for x in s if x["late_login"]],
    "/get_driver_no_show_data": lambda s, o, p: [
        {"start_datetime": text(x["when"])} for x in s if x["no_show"]],
    "/get_driver_penalties": lambda s, o, p: [
        {"creation_datetime": text(x["when"]), "amount": x["amount"], "reason": x["reason"]} for x in p],
    "/get_driver_distance_data": lambda s, o, p: [
        {"completed_datetime": text(x["when"]), "total_distance_travelled": x["distance_m"]} for x in o],
}


class Handler(BaseHTTPRequestHandler):
    fleets = []

    def answer(self, code, status, message, data=None):
        body = json.dumps({"status": status, "message": message, "data": data}).encode()
        self.send_response(code)
        self.send_header("Content-Type", "application/json")
        self.send_header("Content-Length", str(len(body)))
        self.end_headers()
        self.wfile.write(body)

    def do_POST(self):
        length = int(self.headers.get("Content-Length") or 0)
        form = {k: v[0] for k, v in parse_qs(self.rfile.read(length).decode()).items()}
        if self.path not in REPORTS and self.path != "/update_fleet_location":
            return self.answer(404, 404, "No such endpoint: " + self.path)
        fleet = next((f for f in self.fleets if f["access_token"] == form.get("access_token")), None)
        if fleet is None:
            return self.answer(200, 101, "Session expired: the access token matches no fleet")
        if self.path == "/update_fleet_location":
            try:
                fleet["location"] = (float(form["latitude"]), float(form["longitude"]))
            except (KeyError, ValueError):
                return self.answer(200, 400, "latitude and longitude are required")
            print("fleet %s is at %s, %s" % ((fleet["fleet_id"],) + fleet["location"]), flush=True)
            return self.answer(200, 200, "Location updated")
        try:
            start = datetime.datetime.strptime(form["start_date_time"], DATE_FORMAT)
            end = datetime.datetime.strptime(form["end_date_time"], DATE_FORMAT)
        except (KeyError, ValueError):
            return self.answer(200, 400, "start_date_time and end_date_time must read yyyy-MM-dd HH:mm:ss")
        inside = [[r for r in fleet[kind] if start <= r["when"] < end] for kind in ("shifts", "orders", "penalties")]
        self.answer(200, 200, "Success", REPORTS[self.path](*inside))


def main():
    port = int(sys.argv[1]) if len(sys.argv) > 1 else 8085
    Handler.fleets = load_fleets()
    server = ThreadingHTTPServer(("127.0.0.1", port), Handler)
    print("delivery backend stand-in on port %d" % port, flush=True)
    server.serve_forever()


if __name__ == "__main__":
    main()
